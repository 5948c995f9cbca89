// Stand-in for AndroidX WorkManager's ListenableWorker: work that startWork runs, with its context and
// what its WorkerParameters carry (id, input data, background executor, worker factory).
package work;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    private final Context appContext;
    public final WorkerParameters workerParameters;

    protected ListenableWorker(Context appContext, WorkerParameters workerParameters) {
        this.appContext = appContext;
        this.workerParameters = workerParameters;
    }

    public Context getApplicationContext() {
        return appContext;
    }

    public UUID getId() {
        return workerParameters.id;
    }

    public Bundle getInputData() {
        return workerParameters.inputData;
    }

    public Executor getBackgroundExecutor() {
        return workerParameters.backgroundExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return workerParameters.workerFactory;
    }

    public abstract ListenableFuture<Object> startWork();
}
