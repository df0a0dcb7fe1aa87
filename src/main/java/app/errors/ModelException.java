/*
 * A checked exception carrying a message and a numeric errorCode.
 */
package app.errors;

public class ModelException extends Exception {
    public final int errorCode;

    public ModelException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
