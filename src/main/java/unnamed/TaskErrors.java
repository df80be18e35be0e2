package unnamed;

/**
 * Throws for a task used the wrong way.
 */
public final class TaskErrors {
    private TaskErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
