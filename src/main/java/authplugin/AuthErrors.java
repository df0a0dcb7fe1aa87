/*
 * Turns any task exception into an AuthPluginException with code unknown. An AuthPluginException
 * is returned as it is, so its own code survives.
 */
package authplugin;

import authsupport.AuthPluginException;

/**
 * Turns a failed task's exception into the plug-in's error.
 */
public final class AuthErrors {
    private AuthErrors() {
    }

    public static AuthPluginException fromException(Exception e) {
        if (e == null) {
            return new AuthPluginException("unknown", "An unknown error has occurred.");
        }
        if (e instanceof AuthPluginException) {
            return (AuthPluginException) e;
        }
        // The message may be null when the exception has none.
        return new AuthPluginException("unknown", e.getMessage());
    }
}
