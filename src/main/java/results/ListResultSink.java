/*
 * Future for a List result; fail stores the error, so a later get throws ExecutionException
 * wrapping it.
 */
package results;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class ListResultSink extends CompletableFuture<List> {
    public void fail(Throwable error) {
        completeExceptionally(error);
    }
}
