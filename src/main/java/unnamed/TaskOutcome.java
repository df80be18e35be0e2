package unnamed;

/**
 * What a TaskResult ends with: a value, or the exception that stopped it.
 */
public final class TaskOutcome {
    public final Object value;
    public final Throwable exception;

    public TaskOutcome(Object value) {
        this.value = value;
        this.exception = null;
    }

    public TaskOutcome(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
