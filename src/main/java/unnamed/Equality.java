/*
 * Compares with Objects.equals: two nulls are equal; otherwise first.equals(second) decides.
 */
package unnamed;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
