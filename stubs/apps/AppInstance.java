// Stand-in for Firebase's FirebaseApp: the apps by name. As in Firebase, getInstance throws
// IllegalStateException for a name with no app; delete removes the app.
package apps;

import java.util.HashMap;
import java.util.Map;

public final class AppInstance {
    public static final Map<String, AppInstance> instances = new HashMap<>();

    public static AppInstance getInstance(String name) {
        AppInstance app = instances.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public void delete() {
        instances.values().remove(this);
    }
}
