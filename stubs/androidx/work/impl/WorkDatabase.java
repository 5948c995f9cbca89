// Stand-in for WorkManager's WorkDatabase: an in-memory database with WorkManager's Preference
// table (key, long_value), and the work specs by id.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import db.Database;
import model.WorkSpecDao;

public final class WorkDatabase extends Database {
    public WorkDatabase() {
        super(SQLiteDatabase.create(null));
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }

    private final WorkSpecDao workSpecDao = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
