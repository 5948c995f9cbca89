// Stand-in for Google datatransport's SynchronizationGuard: execute runs a critical section at
// once, under its lock.
package executors;

public final class SynchronizationGuard {
    private final Object lock = new Object();

    public void execute(Runnable criticalSection) {
        synchronized (lock) {
            criticalSection.run();
        }
    }
}
