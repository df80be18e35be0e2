package unnamed;

/**
 * Receives the error a task ends with; shouldReport tells whether the error is reported further.
 */
public abstract class ErrorHandlerBase {
    public abstract boolean shouldReport();

    public abstract void handleError(Throwable e);
}
