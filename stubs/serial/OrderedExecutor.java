// Stand-in for AndroidX WorkManager's SerialExecutorImpl: runs its queued tasks one after another
// on the executor it wraps.
package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class OrderedExecutor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;

    public OrderedExecutor(Executor executor) {
        this.executor = executor;
    }

    /** Hands the next queued task, if any, to the executor. */
    public void scheduleNext() {
        Runnable next;
        synchronized (tasks) {
            next = tasks.poll();
        }
        if (next != null) {
            // Unlike WorkManager's executor, the task run here does not schedule the next one when
            // it finishes.
            executor.execute(next);
        }
    }
}
