// Stand-in for Material's SideSheetBehavior.StateSettlingTracker: posts the settle step (TaskRunner
// id 9) on the main thread until the sheet reaches targetState.
package sheets;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskRunner;

public final class SettlingTracker {
    public final Object behavior;
    public int targetState;
    public boolean settlingPosted;

    public SettlingTracker(Object behavior) {
        this.behavior = behavior;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!settlingPosted) {
            // Material uses the view's postOnAnimation; here a main-thread Handler post.
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 9));
            settlingPosted = true;
        }
    }
}
