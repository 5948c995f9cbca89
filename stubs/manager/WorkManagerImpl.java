// Stand-in for AndroidX WorkManager's WorkManagerImpl: one instance for the app, with its database,
// its constraint trackers and its task executor's coroutine dispatcher.
package manager;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.dispatch2.Notifier;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkDatabase workDatabase = new WorkDatabase();
    public final Notifier trackers = new Notifier();
    public final TaskExecutor taskExecutor = new TaskExecutor();

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            // Created on first use here; WorkManager instead throws when uninitialized and the app
            // supplies no configuration.
            instance = new WorkManagerImpl();
        }
        return instance;
    }

    /** WorkManagerTaskExecutor: the dispatcher the constraint watch runs on. */
    public static final class TaskExecutor {
        public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    }
}
