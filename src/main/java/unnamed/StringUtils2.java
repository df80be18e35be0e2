package unnamed;

/**
 * String building helpers: the parts are joined in the order given, with nothing between them.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String buildMessage(String... parts) {
        return join(parts);
    }

    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** For a value no name is known for: prefix, the number, suffix ("UNKNOWN(7)"). */
    public static String formatUnknown(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String describe(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendClosing(StringBuilder builder, Object value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    public static String prependMarker(String marker, CharSequence text) {
        return marker + text;
    }

    public static String tokenName(Object token) {
        return String.valueOf(token);
    }

    /** One step of a hash over fields: (hash + hash of the long) * multiplier. */
    public static int combineLong(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
