/*
 * A host component with one LogChannel per Android log priority from verbose to assert, where
 * alert and warning both use Log.WARN; wrapAppId wraps an app id in a new LoggedAppId.
 */
package app.service;

import android.util.Log;

/** The measurement log, one channel per level. */
public class EventLogger extends HostComponent {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel alert = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel severe = new LogChannel(Log.ASSERT);

    public EventLogger(ServiceContext host) {
        super(host);
    }

    public static LoggedAppId wrapAppId(String appId) {
        return new LoggedAppId(appId);
    }
}
