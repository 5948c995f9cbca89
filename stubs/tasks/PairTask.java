// Stand-in for AndroidX Core's ActivityRecreator posted steps: kind 6 hands the relaunch token to the
// callbacks, kind 7 unregisters the callbacks from the application.
package tasks;

import android.app.Application;

import compat.LifecycleCheckCallbacks;

public final class PairTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((LifecycleCheckCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
        }
    }
}
