// Stand-in for the billing client's request builder.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

public class zze {
    public static Bundle zze(String version, Bundle options) {
        Bundle bundle = new Bundle(options);
        bundle.putString("version", version);
        return bundle;
    }
}
