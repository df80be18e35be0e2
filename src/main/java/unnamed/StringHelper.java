package unnamed;

/**
 * Message building: a text followed by a number or a suffix.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The prefix, then the number ("... unread size: 12"). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String prefixed(int value, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(value).toString();
    }
}
