// Stand-in for a scheduling executor of a library not identified: keeps the tasks submitted to it and
// runs them.
package scheduling;

import java.util.ArrayList;
import java.util.List;

import execution.EventExecutor;

public final class Executor2 extends EventExecutor {
    public final List<Runnable> submitted = new ArrayList<>();

    public void submit(Runnable task) {
        submitted.add(task);
        task.run();
    }
}
