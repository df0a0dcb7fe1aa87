// Stand-in for the billing client's receiver of the billing service's answer to a request.
package app.billing;

import android.util.Log;

import app.listeners.ResponseListener;

import com.android.billingclient.api.a_2;

public class ResponseReceiver {
    public final ResponseListener listener;
    public final String logger;
    public final int requestId;

    public ResponseReceiver(ResponseListener listener, String logger, int requestId) {
        this.listener = listener;
        this.logger = logger;
        this.requestId = requestId;
    }

    public void send(a_2 result) {
        Log.i(logger, "Request " + requestId + " answered with " + result.responseCode);
        listener.onResponse(result);
    }
}
