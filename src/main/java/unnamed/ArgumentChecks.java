package unnamed;

/**
 * Throws IllegalArgumentException with the given message.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /** The message is prefix followed by the value. */
    public static void failWith(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
