// Stand-in for the connected billing service: it answers every request unpaid.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import app.billing.ResponseReceiver;

import com.android.billingclient.api.a_2;

public class zzan {
    public void zzr(int apiVersion, String packageName, Bundle request, ResponseReceiver receiver) throws RemoteException {
        receiver.send(new a_2(3, "Billing unavailable"));
    }
}
