// Stand-in for AndroidX WorkManager's ConstraintTrackingWorker: the state its delegation steps share
// (the stop lock, whether the constraints became unmet, the delegate and the worker's own future);
// startWork sets up the delegation (TaskRunner id 0) on the background executor.
package androidx.work.impl.workers;

import android.content.Context;

import app.dispatch.TaskRunner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import work.ListenableWorker;
import work.WorkerParameters;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<Object> future = SettableFuture.create();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
    }

    @Override
    public ListenableFuture<Object> startWork() {
        getBackgroundExecutor().execute(new TaskRunner(this, 0));
        return future;
    }
}
