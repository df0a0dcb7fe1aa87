/*
 * Holds static maps that last as long as the class is loaded and are shared by all plug-in calls.
 * getMultiFactor reads one app's enrolment from them.
 */
package authplugin;

import java.util.HashMap;
import java.util.Map;

import authapi.FactorEnrollment;
import authsupport.AuthPluginException;

/**
 * What the sign-in plug-in keeps between calls: multi-factor resolvers and assertions by id, and the
 * multi-factor enrolment of each app's signed-in user by app name.
 */
public final class AuthPluginState {
    public static final Map<String, Object> resolvers = new HashMap<>();
    public static final Map<String, Object> assertions = new HashMap<>();
    public static final Map<String, FactorEnrollment> multiFactors = new HashMap<>();

    private AuthPluginState() {
    }

    public static FactorEnrollment getMultiFactor(AuthMessages.AppHandle app) throws AuthPluginException {
        // Looked up by appName, so a null appName reaches the null key, which HashMap allows.
        FactorEnrollment multiFactor = multiFactors.get(app.appName);
        // A missing entry, or one stored as null, is reported as no signed-in user instead of
        // being returned.
        if (multiFactor == null) {
            throw new AuthPluginException("no-current-user", "No user currently signed in.");
        }
        return multiFactor;
    }
}
