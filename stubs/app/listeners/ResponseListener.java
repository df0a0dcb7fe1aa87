// Stand-in for the billing client's listener of a request's result.
package app.listeners;

import com.android.billingclient.api.a_2;

public interface ResponseListener {
    void onResponse(a_2 result);
}
