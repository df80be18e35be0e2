package unnamed;

/**
 * Joins texts.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** The parts' texts one after the other; null reads "null". */
    /** prefix, the value and suffix, as in "UNKNOWN(7)" for a value no name is known for. */
    public static String formatUnknown(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
