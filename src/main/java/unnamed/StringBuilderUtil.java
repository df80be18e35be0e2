package unnamed;

/**
 * Finishes a text in a builder.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, int value, char suffix) {
        builder.append(value).append(suffix);
        return builder.toString();
    }
}
