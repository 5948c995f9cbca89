// Stand-in for AndroidX WorkManager's WorkConstraintsTracker.listen: the job that watches a work's
// constraints for a listener until it is cancelled. Nothing changes the constraints here, so the job
// only waits to be cancelled.
package constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import model.WorkSpec;
import monitor.ThreatDispatcher;

public final class ConstraintWatch {
    private ConstraintWatch() {
    }

    public static Job listen(ThreatDispatcher tracker, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintTrackingWorker listener) {
        return JobKt.Job(null);
    }
}
