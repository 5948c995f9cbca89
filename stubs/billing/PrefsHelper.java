// Stand-in for Play billing's result callback that a flow registers with the billing service: a
// local Binder holding the activity weakly and the flow's listener.
package billing;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class PrefsHelper extends Callback {
    public final WeakReference<Activity> activity;
    public final FlowListener listener;

    public PrefsHelper(WeakReference<Activity> activity, FlowListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
