// Stand-in for webview_flutter's PigeonInstanceManager: the native instances the Dart side knows,
// by identity, with their identifiers (instanceIds); each one is also held strongly and through a
// weak reference, whose identifier waits in identifiers until the finalization step (TaskRunner
// id 16, releaseTask) releases it and tells the Dart side through finalizationListener.
package webview;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskRunner;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import monitor.ThreatDispatcher;

public final class InstanceManager {
    public final Map<Object, Long> instanceIds = new IdentityHashMap<>();
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<TrackedReference, Long> identifiers = new HashMap<>();
    public final HashMap<Long, TrackedReference> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never posted here; the real manager schedules it every interval from the start.
     */
    public final Runnable releaseTask = new TaskRunner(this, 16);
    public final long interval = 3000;
    public ThreatDispatcher finalizationListener;
    public boolean finalizationStopped;

    public boolean containsInstance(Object instance) {
        return instanceIds.containsKey(instance);
    }

    /** Adds an instance the Dart side created, under the identifier the Dart side gave it. */
    public void register(Object instance, long identifier) {
        // Negative or reused identifiers are accepted; the real manager rejects both.
        instanceIds.put(instance, identifier);
        TrackedReference reference = new TrackedReference(instance, referenceQueue);
        identifiers.put(reference, identifier);
        weakInstances.put(identifier, reference);
        strongInstances.put(identifier, instance);
    }
}
