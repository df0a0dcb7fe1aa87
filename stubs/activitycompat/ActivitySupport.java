// Stand-in for the support library's activity helpers.
package activitycompat;

import android.app.Activity;

public final class ActivitySupport {
    /** Asks the user for the permissions; the answer comes back with the request code. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
