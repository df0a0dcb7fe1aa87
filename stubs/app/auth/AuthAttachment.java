// Stand-in for the sign-in service's extra data attached to a result or failure.
package app.auth;

public class AuthAttachment {
}
