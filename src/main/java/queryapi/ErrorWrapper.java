/*
 * Leaves query-call error lists entirely to PigeonSupport.wrapError, so both use one layout.
 */
package queryapi;

import java.util.ArrayList;

import pigeonsupport.PigeonSupport;

/**
 * The error reply of a query call.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static ArrayList<Object> wrap(Throwable e) {
        return PigeonSupport.wrapError(e);
    }
}
