// Stand-in for webview_flutter's weak reference to a native instance, queued once it is cleared.
package webview;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
