package unnamed;

/**
 * Joins texts.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** The parts' texts one after the other; null reads "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
