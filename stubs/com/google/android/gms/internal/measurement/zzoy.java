// Stand-in for the measurement library's trigger-URI feature switch; off unless a caller turns it on.
package com.google.android.gms.internal.measurement;

public class zzoy {
    public static boolean enabled;

    public static boolean zza() {
        return enabled;
    }
}
