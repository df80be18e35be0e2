/*
 * Wraps an SQLiteStatement, handing it to the program wrapper base and keeping its own typed
 * reference to it.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements StatementApi {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate, 0);

        this.statement = delegate;
    }
}
