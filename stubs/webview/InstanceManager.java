// Stand-in for webview_flutter's PigeonInstanceManager: the native instances the Dart side knows,
// by identity, with their identifiers.
package webview;

import java.util.IdentityHashMap;
import java.util.Map;

public final class InstanceManager {
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    /** Adds an instance the Dart side created, under the identifier the Dart side gave it. */
    public void register(Object instance, long identifier) {
        identifiers.put(instance, identifier);
    }
}
