/*
 * Defines a callback that receives a single a_2 result.
 */
package app.webview.pigeon;

import com.android.billingclient.api.a_2;

public interface ResultListener {
    void onResult(a_2 result);
}
