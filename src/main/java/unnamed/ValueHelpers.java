package unnamed;

/**
 * Number helpers.
 */
public final class ValueHelpers {
    private ValueHelpers() {
    }

    /** A whole double as a Long, so it prints without a fraction: 7.0 gives 7. */
    public static Long toWholeNumber(double value) {
        return (long) value;
    }
}
