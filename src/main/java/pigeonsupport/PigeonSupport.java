/*
 * Builds three-element error lists for channel replies, and a ready-made connection error.
 */
package pigeonsupport;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import web.host.ChannelError;

/**
 * Error replies for the messenger: a list of code, message and details.
 */
public final class PigeonSupport {
    private PigeonSupport() {
    }

    public static ArrayList<Object> wrapError(Throwable e) {
        if (e instanceof ChannelError) {
            ChannelError error = (ChannelError) e;
            // A ChannelError keeps its own code and details, so the other side sees them as they
            // were sent.
            return new ArrayList<>(Arrays.asList(error.code, error.getMessage(), error.details));
        }
        // Other throwables get their class's simple name as the code and the cause plus the full
        // stack trace as details; an IOException, for example, gets the code IOException.
        return new ArrayList<>(Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)));
    }

    public static Throwable createConnectionError(String channel) {
        // Details is an empty string here, not null.
        return new ChannelError("channel-error", "Unable to establish connection on channel: '" + channel + "'.", "");
    }
}
