/*
 * Bundles the app Context, its Guards and a TimeSource into one holder. The constructor sets all
 * three once, and they are exposed as public final fields.
 */
package app.transport;

import android.content.Context;
import app.base.Guards;
import app.clock.TimeSource;

/** Builds on the app context with its guards and time source. */
public class ContextFactory {
    public final Context context;
    public final Guards guards;
    public final TimeSource timeSource;

    public ContextFactory(Context context, Guards guards, TimeSource timeSource) {
        this.context = context;
        this.guards = guards;
        this.timeSource = timeSource;
    }
}
