package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Facts of the last statement run on an SQLite connection.
 */
public final class SqlHelpers {
    private SqlHelpers() {
    }

    /**
     * The row id of the last row that connection inserted, or -1 when its last statement changed
     * no row (an ignored insert).
     */
    public static long lastInsertRowId(SQLiteConnection connection) {
        try (SQLiteStatement changes = connection.prepare("SELECT changes()")) {
            changes.step();
            if (changes.getLong(0) == 0L) {
                return -1L;
            }
        }
        try (SQLiteStatement rowId = connection.prepare("SELECT last_insert_rowid()")) {
            rowId.step();
            return rowId.getLong(0);
        }
    }
}
