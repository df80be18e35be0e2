/*
 * Compares two references that may be null: two nulls are equal, and otherwise the first one's
 * equals decides.
 */
package unnamed;

/**
 * Null-safe equality (Kotlin's ==).
 */
public final class ObjectChecks {

    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
