// Stand-in for the support library's package checks.
package packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class PackageChecks {
    /** True when the app is debuggable. */
    public static boolean check(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
