// Stand-in for the support library's listenable future: get() waits for the result.
package futures;

import java.util.concurrent.ExecutionException;

public interface ResultFuture {
    Object get() throws ExecutionException, InterruptedException;
}
