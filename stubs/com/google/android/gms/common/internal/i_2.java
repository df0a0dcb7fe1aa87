// Stand-in for the Play services logger; hands on to android.util.Log.
package com.google.android.gms.common.internal;

import android.util.Log;

public class i_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
