package unnamed;

/**
 * Builds short texts from fixed parts and values, and computes the bit counts of varint sizes.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String 鸄(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatUnknown(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + first + middle + second + suffix. */
    public static String formatIndexed(int first, String prefix, int second, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** A builder holding prefix + value + suffix, for the caller to append more. */
    public static StringBuilder joinParts(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append(value).append(suffix);
        return builder;
    }

    /**
     * offset - bitsPerZero * (leading zero bits of value); with 9 and 352, shifting the result right by 6
     * gives the bytes of the value as an unsigned 32-bit varint.
     */
    public static int alignBits(int value, int bitsPerZero, int offset) {
        return offset - bitsPerZero * Integer.numberOfLeadingZeros(value);
    }

    public static int intVarintBits(int value, int bitsPerZero, int offset) {
        return alignBits(value, bitsPerZero, offset);
    }

    /** As alignBits for a 64-bit value; with 9 and 640 the result shifted right by 6 is its varint size. */
    public static int alignBitsLong(int bitsPerZero, long value, int offset) {
        return offset - bitsPerZero * Long.numberOfLeadingZeros(value);
    }

    public static int longVarintBits(int bitsPerZero, long value, int offset) {
        return alignBitsLong(bitsPerZero, value, offset);
    }

    /** The error thrown when a collection expected empty has an element: it names the next one of iterator. */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
