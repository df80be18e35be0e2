package unnamed;

/**
 * The failures a coroutine body raises when it is driven wrongly; none of them returns normally.
 */
public final class CoroutineErrors {

    private CoroutineErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
