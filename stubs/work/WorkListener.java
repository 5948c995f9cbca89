// Stand-in for AndroidX WorkManager's ExecutionListener: told when a work has executed.
package work;

import app.dispatch2.WorkInfo;

public interface WorkListener {
    void onExecuted(WorkInfo id, boolean needsReschedule);
}
