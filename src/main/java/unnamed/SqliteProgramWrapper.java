/*
 * Pairs an SQLite program with an int kind; both are fixed at construction and held as given.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/** Wraps a compiled SQLite program. */
public class SqliteProgramWrapper {
    public final SQLiteProgram program;
    public final int kind;

    public SqliteProgramWrapper(SQLiteProgram program, int kind) {
        this.program = program;
        this.kind = kind;
    }
}
