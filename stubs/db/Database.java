// Stand-in for Room's RoomDatabase: the app's SQLite database and its transactions, on the
// framework's SQLiteDatabase.
package db;

import android.database.sqlite.SQLiteDatabase;

public class Database {
    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    /** Room checks that a blocking call is not made inside a suspending transaction; none exist here. */
    public void assertNotSuspendingTransaction() {
    }

    /**
     * Room also asserts that this is off the main thread; this stub does not.
     */
    public void beginTransaction() {
        sqlite.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite.endTransaction();
    }
}
