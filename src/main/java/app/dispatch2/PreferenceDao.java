/*
 * Writes Preference rows directly through the database's SQLite handle.
 */
package app.dispatch2;

import androidx.work.impl.WorkDatabase;

/** Inserts Preference rows, replacing the row already under the key. */
public final class PreferenceDao {
    public final WorkDatabase database;

    public PreferenceDao(WorkDatabase database) {
        this.database = database;
    }

    public void insert(Preference preference) {
        // INSERT OR REPLACE overwrites an existing row with the same key. A null value is bound as
        // SQL NULL.
        database.sqlite.execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[] {preference.key, preference.value});
    }
}
