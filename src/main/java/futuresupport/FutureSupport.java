/*
 * A class that can't be instantiated; it holds FutureListener, a callback that is handed a
 * ResultFuture to await.
 */
package futuresupport;

import futures.ResultFuture;

/**
 * Waiting on a future for a caller.
 */
public final class FutureSupport {
    private FutureSupport() {
    }

    public interface FutureListener {
        void awaitFuture(ResultFuture future);
    }
}
