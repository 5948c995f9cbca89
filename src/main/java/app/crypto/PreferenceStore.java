/*
 * Opens a named preferences file once, in the constructor, and keeps it together with its key
 * names.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/** A named private preferences file and the keys the security checks keep in it. */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final String[] keys;

    public PreferenceStore(Context context, String name, String[] keys) {
        // MODE_PRIVATE limits the file to this app. The keys array is stored as given, not copied.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.keys = keys;
    }
}
