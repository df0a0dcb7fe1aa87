// Stand-in for the billing client's core: the connected billing service and the request's state.
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.listeners.ResponseListener;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzan;

public class BillingClientCore {
    public final Object lock = new Object();
    /** The connected billing service; null while none is connected. */
    public zzan service;
    public final Context context;
    public String requestVersion = "1";
    public Bundle requestOptions = new Bundle();
    public String logger = "BillingClient";
    public int requestId;

    public BillingClientCore(Context context) {
        this.context = context;
    }

    public void reportFailure(ResponseListener listener, a_2 result, int reason, Exception e) {
        Log.w(logger, "Request failed, reason " + reason, e);
        listener.onResponse(result);
    }
}
