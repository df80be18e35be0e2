package unnamed;

/**
 * What a TaskResult ends with: a value, or the exception that stopped it.
 */
public final class Result2 {
    public final Object value;
    public final Throwable exception;

    public Result2(Object value) {
        this.value = value;
        this.exception = null;
    }

    public Result2(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
