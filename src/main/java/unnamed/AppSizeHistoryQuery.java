package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rows of _app_size_his that sql selects, as AppSizeHistory. The types are bound first
 * (one placeholder each, count of them), then, by kind: 0 the package id first, then the times
 * from Long.MIN_VALUE up to second; 1 the times from first up to second.
 */
public final class AppSizeHistoryQuery implements Function1 {
    public final String sql;
    public final List types;
    public final int count;
    public final long first;
    public final long second;
    public final int kind;

    public AppSizeHistoryQuery(String sql, List types, int count, long first, long second, int kind) {
        this.sql = sql;
        this.types = types;
        this.count = count;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            int index = 1;
            for (Object type : types) {
                statement.bindLong(index++, ((Number) type).intValue());
            }
            if (kind == 0) {
                statement.bindLong(count + 1, first);
                statement.bindLong(count + 2, Long.MIN_VALUE);
                statement.bindLong(count + 3, second);
            } else {
                statement.bindLong(count + 1, first);
                statement.bindLong(count + 2, second);
            }
            int uptTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upt_time");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int pid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pid");
            int verCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_code");
            int verName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_name");
            int code = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
            int data = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            int cache = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache");
            int extCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_code");
            int extData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_data");
            int extCache = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_cache");
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            ArrayList rows = new ArrayList();
            while (statement.step()) {
                rows.add(new AppSizeHistory(statement.getLong(uptTime), (int) statement.getLong(type), statement.getLong(pid),
                        statement.getLong(verCode), statement.getText(verName), statement.getLong(code), statement.getLong(data),
                        statement.getLong(cache), statement.getLong(extCode), statement.getLong(extData),
                        statement.getLong(extCache), statement.getLong(id)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
