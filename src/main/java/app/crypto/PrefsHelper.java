/*
 * Reads and writes strings in one private preferences file tied to the given Context. The file is
 * looked up again on each call rather than cached in a field.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/** The context a tracker keeps its preferences in, and the strings it keeps there. */
public final class PrefsHelper {
    public final Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        // The file name is this class's fully qualified name, so every PrefsHelper over the same
        // app shares one file.
        return context.getSharedPreferences(PrefsHelper.class.getName(), Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public String getString(String key) {
        // Returns null when the key is absent, which lets callers tell an unset value from a
        // stored one.
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // getString right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
