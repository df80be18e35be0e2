/*
 * Forwards SQLite parameter binding and close calls to one of two targets chosen by kind: kind 0
 * casts target to Android's SQLiteProgram, and any other kind casts it to BoundStatement. Each
 * bind method reads kind and target once, then passes the index and value along unchanged.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqlStatementBinder implements ProgramBinder {
    public final byte kind;
    /**
     * This must be an SQLiteProgram for kind 0 and a BoundStatement otherwise, or the casts in
     * every method fail.
     */
    public final Closeable target;

    public SqlStatementBinder(Closeable closeable, byte kind) {
        this.kind = kind;
        this.target = closeable;
    }

    @Override
    public final void bindLong2(int i, long j) {
        int i2 = this.kind;
        Closeable closeable = this.target;
        switch (i2) {
            // On the SQLiteProgram path, indexes follow SQLite's 1-based parameter numbering.
            case 0:
                ((SQLiteProgram) closeable).bindLong(i, j);
                return;
            default:
                ((BoundStatement) closeable).bindLong2(i, j);
                return;
        }
    }

    @Override
    public final void bindString2(int i, String str) {
        int i2 = this.kind;
        Closeable closeable = this.target;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindString(i, str);
                return;
            default:
                ((BoundStatement) closeable).bindString2(i, str);
                return;
        }
    }

    private final void clearState() {
    }

    /**
     * Only kind 0 closes its target; for every other kind this method does nothing and the
     * BoundStatement is not closed here.
     */
    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.target).close();
                return;
            default:
                return;
        }
    }

    @Override
    public final void bindNull2(int i) {
        int i2 = this.kind;
        Closeable closeable = this.target;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindNull(i);
                return;
            default:
                ((BoundStatement) closeable).bindNull2(i);
                return;
        }
    }

    @Override
    public final void bindDouble2(int i, double d) {
        int i2 = this.kind;
        Closeable closeable = this.target;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindDouble(i, d);
                return;
            default:
                ((BoundStatement) closeable).bindDouble2(i, d);
                return;
        }
    }

    /**
     * The interface puts the blob before the index, while SQLiteProgram.bindBlob takes the index
     * first, so the arguments are reordered on the kind 0 path only.
     */
    @Override
    public final void bindBlob2(byte[] bArr, int i) {
        int i2 = this.kind;
        Closeable closeable = this.target;
        switch (i2) {
            case 0:
                ((SQLiteProgram) closeable).bindBlob(i, bArr);
                return;
            default:
                ((BoundStatement) closeable).bindBlob2(bArr, i);
                return;
        }
    }
}
