// Stand-in for AndroidX WorkManager's WorkerFactory: the default fallback creates the named worker
// class through its (Context, WorkerParameters) constructor, or gives null when it can't.
package work;

import android.content.Context;

public class WorkerFactory {
    public final ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters parameters) {
        try {
            // Skips createWorker, which WorkManager tries first before this reflection.
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
