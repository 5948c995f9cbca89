// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper.DBRefHolder: the holder of the open
// helper's database wrapper, empty until the database opens.
package T0;

public final class d_2 {
}
