// Stand-in for a FlutterFire plugin's shared state: the callbacks it keeps by id.
package app.plugin;

import java.util.HashMap;
import java.util.Map;

public final class PluginState {
    public static final Map<Object, Object> callbacks = new HashMap<>();

    private PluginState() {
    }
}
