// Stand-in for Play services' OnCompleteListener as the task-completion clean-up uses it.
package tasks;

public interface TaskListener {
    void removeListener(PendingTask task);
}
