// Stand-in for the Play services resolve-account response: accessor binder and connection result.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import connection.ConnectionOutcome;

public class K_2 {
    public final IBinder b;
    public final ConnectionOutcome c;

    public K_2(IBinder b, ConnectionOutcome c) {
        this.b = b;
        this.c = c;
    }
}
