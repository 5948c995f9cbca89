// Stand-in for AndroidX WorkManager's Processor: the work it runs by id (under lock) and the
// listeners told when one has executed.
package work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WorkerWrapper {
    public static final String TAG = Logger.tagWithPrefix("Processor");
    public final Object lock = new Object();
    public final Map<String, WorkItem> items = new HashMap<>();
    public final ArrayList<WorkListener> listeners = new ArrayList<>();

    public WorkItem findItem(String workSpecId) {
        return items.get(workSpecId);
    }

    public void removeItem(String workSpecId) {
        items.remove(workSpecId);
    }
}
