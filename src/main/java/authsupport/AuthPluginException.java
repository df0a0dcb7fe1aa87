/*
 * A checked exception, so plug-in methods that raise it must declare it; its code is fixed at
 * construction.
 */
package authsupport;

/**
 * A sign-in plug-in error with the code sent back to the messenger.
 */
public class AuthPluginException extends Exception {
    public final String code;

    public AuthPluginException(String code, String message) {
        super(message);
        this.code = code;
    }
}
