// Stand-in for the sign-in service's failure, which can carry an attachment.
package app.auth;

public class AuthFailure extends Exception {
    public AuthAttachment attachment;

    public AuthFailure(String message) {
        super(message);
    }
}
