package unnamed;

/**
 * Appends a prefix and a number to a builder sized by the caller.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String prefixed(int value, String prefix, StringBuilder builder) {
        builder.append(prefix).append(value);
        return builder.toString();
    }
}
