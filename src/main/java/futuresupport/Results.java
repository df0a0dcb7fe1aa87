/*
 * A namespace that can't be instantiated. Its Error is an immutable code-and-message pair fixed by
 * its constructor.
 */
package futuresupport;

/**
 * Call outcomes sent to a ResultCallback.
 */
public final class Results {
    private Results() {
    }

    public static final class Error {
        public final String code;
        public final String message;

        public Error(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
