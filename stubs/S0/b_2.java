// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Configuration: context, database name,
// callback, whether to use the no-backup directory, whether data may be lost on recovery.
package S0;

import android.content.Context;

public final class b_2 {
    public final Context a;
    public final String b;
    public final Object c;
    public final boolean d;
    public final boolean e;

    public b_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.e = allowDataLossOnRecovery;
    }
}
