package unnamed;

/**
 * Raises the state errors that Kotlin's error(...) gives: an IllegalStateException with the message.
 */
public final class CoroutineError {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
