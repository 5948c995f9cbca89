// Stand-in for firebase_core's FlutterFirebasePluginRegistry: the Firebase plugins by channel name.
package registry;

import java.util.HashMap;
import java.util.Map;

public final class PluginRegistry {
    public static final Map<String, Object> plugins = new HashMap<>();

    private PluginRegistry() {
    }
}
