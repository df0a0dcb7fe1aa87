/*
 * Wraps one AuthAttachment in a final field, stored exactly as the constructor receives it.
 */
package app.authflow;

import app.auth.AuthAttachment;

/** A sign-in operation with an optional attachment (null when none). */
public class AuthOperation {
    public final AuthAttachment attachment;

    public AuthOperation(AuthAttachment attachment) {
        this.attachment = attachment;
    }
}
