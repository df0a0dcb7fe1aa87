/*
 * Wraps Handler.createAsync, whose handler posts asynchronous messages that sync barriers do not
 * hold back.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
