// Stand-in for two AndroidX/webview_flutter pieces under one name: WorkManager's
// WorkConstraintsTracker over the trackers (target; their result is the Set of constraint names met
// now), and webview_flutter's finalization listener holding its InstanceManagerApi (target).
package monitor;

import java.util.Set;

import app.dispatch2.Notifier;
import model.WorkSpec;

public final class ThreatDispatcher {
    public final Object target;

    public ThreatDispatcher(Object target) {
        this.target = target;
    }

    /** True when every constraint the spec needs is among those the trackers report met. */
    public boolean isSatisfied(WorkSpec spec) {
        Set<?> met = (Set<?>) ((Notifier) target).result;
        return met == null ? spec.constraints.isEmpty() : met.containsAll(spec.constraints);
    }
}
