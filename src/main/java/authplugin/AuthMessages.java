/*
 * Groups the sign-in plug-in's plain message types with its error-list builder. wrapError keeps an
 * AuthPluginException's code and otherwise defers to PigeonSupport.
 */
package authplugin;

import java.util.ArrayList;
import java.util.Arrays;

import authsupport.AuthPluginException;
import pigeonsupport.PigeonSupport;

/**
 * The sign-in plug-in's messages, and its error replies.
 */
public final class AuthMessages {
    private AuthMessages() {
    }

    public static class PhoneCredential {
        public String verificationId;
        public String smsCode;
    }

    /** Names the app whose signed-in user is meant. */
    public static class AppHandle {
        public String appName;
    }

    public static class ActionCodeInfoMessage {
        public String email;
        public String previousEmail;
    }

    public static class ActionCodeResultMessage {
        public int operation;
        public ActionCodeInfoMessage data;
    }

    public static ArrayList<Object> wrapError(Throwable e) {
        if (e instanceof AuthPluginException) {
            // Three entries, code, message and null details, in the same code, message and details
            // layout that PigeonSupport.wrapError produces.
            return new ArrayList<>(Arrays.asList(((AuthPluginException) e).code, e.getMessage(), null));
        }
        return PigeonSupport.wrapError(e);
    }
}
