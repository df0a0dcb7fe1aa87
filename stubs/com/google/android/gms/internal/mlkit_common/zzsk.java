// Stand-in for ML Kit's log event factory.
package com.google.android.gms.internal.mlkit_common;

public class zzsk {
    public static zzry zzf(zzmw event) {
        return new zzry(event);
    }
}
