// Stand-in for Room's RoomSQLiteQuery: an SQL query and the arguments bound to it (1-based).
package db;

public final class BoundQuery {
    public final String sql;
    public final String[] args;

    private BoundQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static BoundQuery acquire(int argCount, String sql) {
        return new BoundQuery(sql, argCount);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Room returns the query to its pool; nothing is pooled here. */
    public void release() {
    }
}
