// Stand-in for the work library's settable future: i sets the value, k takes another future's outcome.
package futures;

import java.util.concurrent.CompletableFuture;

public class WorkFuture extends CompletableFuture<Object> {
    public boolean i(Object value) {
        return complete(value);
    }

    public boolean k(WorkFuture other) {
        other.whenComplete((value, error) -> {
            if (error == null) {
                complete(value);
            } else {
                completeExceptionally(error);
            }
        });
        // Always true, unlike the work library's setFuture, false once done.
        return true;
    }
}
