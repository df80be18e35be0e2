package unnamed;

/**
 * Checks that throw when a required value is null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException if obj is null. */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A required value was missing: throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The named parameter was null. */
    public static void reportNull(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** A null value was cast to a non-null type. */
    public static void castFailure(String message) {
        throw new NullPointerException(message);
    }
}
