/*
 * Runs a parameterised SQL query on a SQLiteConnection and turns each result row into a
 * StorageSizeRecord. An instance captures the SQL text, the integer arguments, the argument count
 * and a time bound. invoke passes these, together with the connection it receives, to
 * batchMoveQuery, which binds them, reads every row in order and returns the rows as a list.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataUsageQuery implements Function1 {
    public final String name;
    public final int startIndex;
    public final List<Integer> bindArgs;
    public final long since;

    public DataUsageQuery(String name, List<Integer> bindArgs, int startIndex, long since) {
        this.name = name;
        this.bindArgs = bindArgs;
        this.startIndex = startIndex;
        this.since = since;
    }

    @Override
    public final Object invoke(Object connection) {
        return batchMoveQuery((SQLiteConnection) connection, this.name, this.bindArgs, this.startIndex, this.since);
    }

    /**
     * Binding is 1-based: the list fills positions 1..n, then offset+1 and offset+2 take
     * Long.MIN_VALUE and sinceTime, so offset must equal the list size; with three args the last
     * two land at 4 and 5.
     */
    private static final List batchMoveQuery(SQLiteConnection connection, String sql, List args, int offset, long sinceTime) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            Iterator it = args.iterator();
            int index = 1;
            while (it.hasNext()) {
                // Each argument is narrowed to int before binding, so a value outside int range
                // wraps.
                statement.bindLong(index, ((Number) it.next()).intValue());
                index++;
            }
            statement.bindLong(offset + 1, Long.MIN_VALUE);
            statement.bindLong(offset + 2, sinceTime);
            // Columns are looked up by name once, before the loop; a missing column throws before
            // any row is read.
            int uptTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upt_time");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int totalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total");
            int usedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "used");
            int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
            int dataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            int cacheColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache");
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            ArrayList arrayList = new ArrayList();
            // Each step advances one row; a query with no rows yields an empty list, never null.
            while (statement.step()) {
                long uptTime = statement.getLong(uptTimeColumn);
                int type = (int) statement.getLong(typeColumn);
                long total = statement.getLong(totalColumn);
                long used = statement.getLong(usedColumn);
                long code = statement.getLong(codeColumn);
                long data = statement.getLong(dataColumn);
                long cache = statement.getLong(cacheColumn);
                long id = statement.getLong(idColumn);
                arrayList.add(new StorageSizeRecord(uptTime, type, total, used, code, data, cache, id));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
