// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Factory: b makes the open helper for a
// configuration.
package S0;

public interface c {
    d_2 b(b_2 configuration);
}
