// Stand-in for Firebase's FirebaseApp: the apps by name. As in Firebase, getInstance throws
// IllegalStateException for a name with no app; delete removes the app, and a deleted app fails
// checkNotDeleted. The persistence key is the name, URL-safe Base64.
package apps;

import android.content.Context;
import android.util.Base64;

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

    public Context context;
    public String name;
    private boolean deleted;

    public void delete() {
        instances.values().remove(this);
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getPersistenceKey() {
        // Only the name is encoded; Firebase appends "+" and the encoded application id.
        return Base64.encodeToString(name.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
