/*
 * Base for cursor statements that hold a target connection and SQL text, where reset and release
 * first check the public closed flag and fail once it is set.
 */
package unnamed;

public abstract class AbstractStatement implements SqlCursor {
    public boolean closed;
    public final Target connection;
    public final String sql;

    public AbstractStatement(Target target, String sql) {
        connection = target;
        this.sql = sql;
    }

    @Override
    public void reset() {
        checkNotClosed();
    }

    public final void checkNotClosed() {
        if (!closed) {
            return;
        }
        // On a closed statement control never returns normally: fail reports the error, and the
        // throw after it ends the path if fail returns.
        AdSizeFactory.fail(21, "statement is closed");
        throw null;
    }

    @Override
    public void release() {
        checkNotClosed();
    }
}
