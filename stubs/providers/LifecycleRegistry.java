// Stand-in for AndroidX Lifecycle's LifecycleRegistry: keeps the events handed to it, in order.
package providers;

import java.util.ArrayList;
import java.util.List;

import app.providers.LifecycleEvent;

public final class LifecycleRegistry {
    public final List<LifecycleEvent> events = new ArrayList<>();

    /**
     * Unlike AndroidX, no observers are notified.
     */
    public void handleLifecycleEvent(LifecycleEvent event) {
        events.add(event);
    }
}
