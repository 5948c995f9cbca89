// Stand-in for WorkManager's Operation: PENDING is its in-progress state.
package operation;

import state.OperationState;

public interface TrackedOperation {
    OperationState PENDING = new OperationState();
}
