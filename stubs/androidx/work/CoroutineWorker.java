// Stand-in for AndroidX WorkManager's CoroutineWorker: its future and the job it runs in; a(worker) is
// the future's listener that cancels the job when the future was cancelled.
package androidx.work;

import com.google.common.util.concurrent.SettableFuture;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutineWorker {
    public final SettableFuture<Object> future = SettableFuture.create();
    public final Job job = JobKt.Job(null);

    public static void a(CoroutineWorker worker) {
        if (worker.future.isCancelled()) {
            worker.job.cancel(null);
        }
    }
}
