// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.
package S0;

public interface d_2 {
}
