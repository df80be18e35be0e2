/*
 * Each method builds its message by string concatenation and throws, so none returns normally.
 */
package unnamed;

/**
 * Throws the IllegalStateException of a broken state, with its message.
 */
public final class StateErrors {
    private StateErrors() {
    }

    /**
     * The subject goes between prefix and suffix; a null subject reads "null".
     */
    public static void illegalState(String prefix, Object subject, String suffix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    /**
     * The value is appended after the message even though it is the first argument.
     */
    public static void raiseWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
