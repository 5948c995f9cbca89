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
}
