// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper: keeps the configuration it is made
// with (context, name, callback, no-backup directory, data loss on recovery).
package T0;

import android.content.Context;

public final class h_2 implements S0.d_2 {
    public final Context a;
    public final String b;
    public final Object c;
    public final boolean d;
    public final boolean e;

    public h_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.e = allowDataLossOnRecovery;
    }

    /** Whether the helper it opens uses write-ahead logging. */
    public boolean g;
}
