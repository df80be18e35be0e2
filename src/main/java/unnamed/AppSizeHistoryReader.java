/*
 * Reads app size history rows from an SQLite connection into a list. The object holds an update
 * time and a package id, and invoke, called with a SQLiteConnection, binds them into a prepared
 * query. It maps each result row to an AppSizeHistory and closes the statement before returning
 * the list.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AppSizeHistoryReader implements Function1 {
    /**
     * Bound as the upt_time filter, while packageId is bound as pid.
     */
    public final long updateTime;
    public final long packageId;

    public AppSizeHistoryReader(long updateTime, long packageId) {
        this.updateTime = updateTime;
        this.packageId = packageId;
    }

    // Loads the type-0 app size history rows for the given update time and package id.
    @Override
    public final Object invoke(Object database) {
        try {
            long uptTime = updateTime;
            long pid = packageId;
            SQLiteStatement statement = ((SQLiteConnection) database).prepare("SELECT * FROM _app_size_his WHERE type = ? AND upt_time = ? AND pid = ?");
            ArrayList list;
            try {
                // The type filter is fixed at 0, so rows of other types are never returned.
                statement.bindLong(1, 0L);
                statement.bindLong(2, uptTime);
                statement.bindLong(3, pid);
                // Column positions are looked up by name once before stepping, so a missing column
                // throws here, before any row is read.
                int uptTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upt_time");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int pidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pid");
                int verCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_code");
                int verNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_name");
                int codeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
                int dataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
                int cacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache");
                int extCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_code");
                int extDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_data");
                int extCacheIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_cache");
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                list = new ArrayList<>();
                // step returns false after the last row, so an empty result gives an empty list,
                // never null.
                while (statement.step()) {
                    long rowUptTime = statement.getLong(uptTimeIndex);
                    // The stored type is read as a long and narrowed to int.
                    int type = (int) statement.getLong(typeIndex);
                    long rowPid = statement.getLong(pidIndex);
                    long verCode = statement.getLong(verCodeIndex);
                    String verName = statement.getText(verNameIndex);
                    long code = statement.getLong(codeIndex);
                    long data = statement.getLong(dataIndex);
                    long cache = statement.getLong(cacheIndex);
                    long extCode = statement.getLong(extCodeIndex);
                    long extData = statement.getLong(extDataIndex);
                    long extCache = statement.getLong(extCacheIndex);
                    long id = statement.getLong(idIndex);
                    // Argument order must match the AppSizeHistory constructor, and swapping two
                    // long columns would still compile.
                    list.add(new AppSizeHistory(rowUptTime, type, rowPid, verCode, verName, code, data, cache, extCode, extData, extCache, id));
                }
            } finally {
                // Runs even when binding or reading throws.
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves invoke unwrapped, although invoke declares no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
