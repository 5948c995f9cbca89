// Stand-in for a sync entry of a library not identified: the executor its work goes to.
package sync;

import execution.EventExecutor;

public final class SyncEntry {
    public final EventExecutor executor;

    public SyncEntry(EventExecutor executor) {
        this.executor = executor;
    }
}
