// Stand-in for the Play services resolve-account response: accessor binder and connection result.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public class K_2 {
    public final IBinder b;
    public final ConnectionResult c;

    public K_2(IBinder b, ConnectionResult c) {
        this.b = b;
        this.c = c;
    }
}
