// Stand-in for the Kotlin runtime's Result.failure: the failure marker a host call result reads.
package outcome;

import web.host.CallResult;

public final class Outcomes {
    private Outcomes() {
    }

    public static Object failure(Throwable exception) {
        // Returns a CallResult.Failure, not Kotlin's kotlin.Result.Failure.
        return new CallResult.Failure(exception);
    }
}
