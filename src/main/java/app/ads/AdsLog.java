/*
 * Writes each message to the Android debug log under the fixed tag Ads.
 */
package app.ads;

import android.util.Log;

/** The ads log. */
public final class AdsLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
