// Stand-in for Play services' registry of pending task completions, guarded by lock.
package components;

import java.util.HashSet;
import java.util.Set;

public final class TaskRegistry {
    public final Object lock = new Object();
    public final Set<Object> pendingTasks = new HashSet<>();
}
