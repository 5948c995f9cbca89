// Stand-in for AndroidX WorkManager's SettableFuture: a future completed from outside; k(error) is
// setException.
package y1;

import java.util.concurrent.CompletableFuture;

public final class j_2 extends CompletableFuture<Object> {
    public boolean k(Throwable error) {
        return completeExceptionally(error);
    }
}
