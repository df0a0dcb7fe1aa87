/*
 * Converts a sign-in outcome into a list the messenger can send.
 */
package authplugin;

import java.util.ArrayList;
import java.util.Arrays;

import authapi.AuthOutcome;

/**
 * Turns a sign-in result into its message: the user and the extra user info, or null.
 */
public final class AuthConverters {
    private AuthConverters() {
    }

    public static Object toMessage(AuthOutcome outcome) {
        // The result is a mutable two-element list, user first; a null outcome gives null, not an
        // empty list.
        return outcome == null ? null : new ArrayList<>(Arrays.asList(outcome.getUser(), outcome.getUserInfo()));
    }
}
