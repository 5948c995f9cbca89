// Stand-in for AndroidX WorkManager's WorkerWrapper: one running work and its spec.
package work;

import model.WorkSpec;

public final class WorkItem {
    public final WorkSpec spec;

    public WorkItem(WorkSpec spec) {
        this.spec = spec;
    }
}
