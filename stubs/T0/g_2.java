// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper.OpenHelper: a framework SQLiteOpenHelper
// for the name (null for an in-memory database).
package T0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class g_2 extends SQLiteOpenHelper {
    /**
     * Callback, holder and flag are ignored; AndroidX uses the callback's version and forwards
     * create and upgrade to it.
     */
    public g_2(Context context, String name, d_2 dbRef, Object callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
