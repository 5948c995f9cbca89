// Stand-in for AndroidX WorkManager's ExecutionListener: told when a work has executed.
package work;

import app.dispatch2.WorkGenerationalId;

public interface WorkListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
