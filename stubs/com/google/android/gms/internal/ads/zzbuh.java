// Stand-in for the ads library's crash reporter: logs each reported throwable under its site.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class zzbuh {
    public static zzbuh zza(Context context) {
        return new zzbuh();
    }

    public void zzh(Throwable throwable, String site) {
        Log.e("AdCrashReporter", site, throwable);
    }
}
