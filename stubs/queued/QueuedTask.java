// Stand-in for a queued task of a library not identified: the runnable it runs.
package queued;

public final class QueuedTask {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
