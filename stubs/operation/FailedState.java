// Stand-in for WorkManager's Operation.State.FAILURE: the error the operation failed with.
package operation;

import state.OperationState;

public final class FailedState extends OperationState {
    public final Throwable error;

    public FailedState(Throwable error) {
        this.error = error;
    }
}
