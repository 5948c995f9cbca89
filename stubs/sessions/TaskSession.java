// Stand-in for a task session of a library not identified: its queued tasks and the task running now.
package sessions;

import java.util.ArrayList;

public final class TaskSession {
    public final ArrayList<Object> pendingTasks = new ArrayList<>();
    public Object activeTask;
}
