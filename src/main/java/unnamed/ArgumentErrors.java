/*
 * Fails an argument check by throwing IllegalArgumentException with the caller's message.
 */
package unnamed;

/**
 * Argument checks that fail.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
