package unnamed;

/**
 * Checks the end of a range copy.
 */
public final class RangeChecks {
    private RangeChecks() {
    }

    /** Throws when toIndex lies past size. */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
