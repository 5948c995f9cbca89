// Stand-in for WorkManager's Operation.State, the state an operation is in.
package state;

public class OperationState {
}
