// Stand-in for ML Kit's log event.
package com.google.android.gms.internal.mlkit_common;

public class zzry {
    public final zzmw event;

    zzry(zzmw event) {
        this.event = event;
    }
}
