// Stand-in for Play services' TaskCompletionSource: a task completed from outside with a result or
// an exception.
package tasks;

import java.util.concurrent.CompletableFuture;

public final class CompletionSource extends CompletableFuture<Object> {
    public void setResult(Object result) {
        // Repeat calls are ignored here; Play services throws.
        complete(result);
    }

    public void setException(Exception error) {
        completeExceptionally(error);
    }

    /** trySetResult: completes the task unless it is already complete. */
    public boolean finish(Object result) {
        return complete(result);
    }
}
