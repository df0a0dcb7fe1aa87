/*
 * Writes messages to the platform log at one fixed priority under the tag "FA", building the text
 * from its parts.
 */
package app.service;

import android.util.Log;

/** One log level of the measurement log, under the tag FA. */
public class LogChannel {
    /**
     * An android.util.Log priority such as Log.VERBOSE or Log.ERROR.
     */
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        // By default the platform logs only INFO and above for a tag, so verbose and debug
        // channels stay silent unless the tag's level is lowered.
        if (Log.isLoggable("FA", priority)) {
            Log.println(priority, "FA", message);
        }
    }

    public void logWith(String message, Object value) {
        log(message + ": " + value);
    }

    /**
     * The first argument is printed after the message: logPair(1, "Type, name", "x") writes "Type,
     * name: 1, x".
     */
    public void logPair(Object first, String message, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
