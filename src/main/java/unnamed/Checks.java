/*
 * Collects argument, state and null checks. The value-taking checks return their argument when it
 * passes. The fail-style methods throw unconditionally, with IllegalArgumentException,
 * IllegalStateException or NullPointerException.
 */
package unnamed;

/**
 * Argument and state checks: each returns its value when the check holds and throws otherwise;
 * the first three are Preconditions' under this name.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Delegates to Preconditions, as checkNotEmpty and checkArgument below do for strings and
     * conditions.
     */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static void checkArgument(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The name goes into the message, so a null passed with "id" reads "id == null".
     */
    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }

    /**
     * Behaves like one-argument requireNonNull: a null value throws a bare NullPointerException.
     */
    public static <T> T notNull(T value) {
        return requireNonNull(value);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    public static void failNullValue() {
        throw new NullPointerException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The message is the prefix followed by the element, so prefix "duplicate: " and element 3
     * give "duplicate: 3".
     */
    public static void duplicateElement(Object element, String prefix) {
        throw new IllegalArgumentException(prefix + element);
    }
}
