// Stand-in for the billing client service: logs each result and hands it to the listener.
package billing;

import android.util.Log;

import app.webview.pigeon.ResultListener;

import com.android.billingclient.api.a_2;

public class BillingService {
    public void recordResult(int reason, int operation, a_2 result) {
        Log.i("BillingService", "Operation " + operation + " ended, reason " + reason + ", code " + result.responseCode);
    }

    public void deliverResult(ResultListener listener, a_2 result, int reason, Exception e) {
        Log.w("BillingService", "Request failed, reason " + reason, e);
        listener.onResult(result);
    }
}
