/*
 * Unpacks a value-or-Failure object once, in the constructor.
 */
package web.host;

/**
 * A host call's outcome: a value, or a Failure marker that carries the exception.
 */
public class CallResult {
    /** Marks a failed call. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public final Object value;
    public final boolean isFailure;
    public final Throwable exception;

    public CallResult(Object valueOrFailure) {
        this.value = valueOrFailure;
        // instanceof is false for null, so a null value counts as success.
        this.isFailure = valueOrFailure instanceof Failure;
        // exception is null on success; on failure, value still holds the Failure marker, not a
        // result.
        this.exception = isFailure ? ((Failure) valueOrFailure).exception : null;
    }
}
