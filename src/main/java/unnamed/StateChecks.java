/*
 * All three methods do the same: String.valueOf turns any message, null included, into text, and
 * the method throws; none returns.
 */
package unnamed;

/**
 * Throws IllegalStateException with the given message.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void illegalState(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
