// Stand-in for the Play services account-accessor proxy over a remote binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public class o0_2 implements j_2 {
    public final IBinder binder;
    public final String descriptor;

    public o0_2(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
