package app.dispatch2;

import androidx.work.impl.WorkDatabase;

/** Inserts Preference rows, replacing the row already under the key. */
public final class CredentialDescriptor {
    public final WorkDatabase database;

    public CredentialDescriptor(WorkDatabase database) {
        this.database = database;
    }

    public void insert(EmojiEntity entity) {
        database.sqlite.execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[] {entity.key, entity.value});
    }
}
