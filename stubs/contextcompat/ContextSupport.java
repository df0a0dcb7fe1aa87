// Stand-in for the support library's context helpers.
package contextcompat;

import android.content.Context;
import android.os.Process;

public final class ContextSupport {
    /** PERMISSION_GRANTED (0) or PERMISSION_DENIED for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
