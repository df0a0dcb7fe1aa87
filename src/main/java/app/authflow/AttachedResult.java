/*
 * Groups a user, its info and an AuthAttachment in final fields set once by the constructor, with
 * no checks, so any of them may be null.
 */
package app.authflow;

import app.auth.AuthAttachment;

/** A sign-in result with its attachment. */
public class AttachedResult {
    public final Object user;
    public final Object userInfo;
    public final AuthAttachment attachment;

    public AttachedResult(Object user, Object userInfo, AuthAttachment attachment) {
        this.user = user;
        this.userInfo = userInfo;
        this.attachment = attachment;
    }
}
