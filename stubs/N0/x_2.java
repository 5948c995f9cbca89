// Stand-in for Room's SharedSQLiteStatement: createNewStatement() compiles the statement's query on
// its database.
package N0;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class x_2 {
    private final SQLiteDatabase database;
    private final String query;

    public x_2(SQLiteDatabase database, String query) {
        this.database = database;
        this.query = query;
    }

    public SQLiteStatement createNewStatement() {
        return database.compileStatement(query);
    }
}
