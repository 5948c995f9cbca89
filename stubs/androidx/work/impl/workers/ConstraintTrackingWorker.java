// Stand-in for AndroidX WorkManager's ConstraintTrackingWorker: the state its delegation steps share
// (the stop lock, whether the constraints became unmet, and the worker's own future).
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<Object> future = SettableFuture.create();
}
