package unnamed;

/**
 * Null-safe equality: two nulls are equal, a null and a value are not, two values compare with equals.
 */
public final class BooleanChecks {
    /** The converter of float values to one-component animation vectors. */
    public static final AnimVector.Converter FLOAT_TYPE = AnimVector.FLOAT;

    private BooleanChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean areSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return areEqual(first, second);
    }
}
