package unnamed;

/** A throwable that only carries a message and a kind; it records no stack. */
public final class ExceptionWrapper extends Throwable {
    public final int kind;

    public ExceptionWrapper(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
