package unnamed;

/**
 * Text helpers with Kotlin's string semantics (whitespace is Character.isWhitespace).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The text without surrounding whitespace. */
    public static String trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1).toString();
    }

    /** The text without the suffix when it ends with it, else the text unchanged. */
    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String stripSuffix(String text, String suffix) {
        return removeSuffix(text, suffix);
    }

    /**
     * Each line led by the indent; a blank line shorter than the indent becomes the indent,
     * a longer blank line stays as it is.
     */
    public static String prependIndent(String text, String indent) {
        String[] lines = text.split("\r\n|\n|\r", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i > 0) {
                builder.append('\n');
            }
            if (isBlank(line)) {
                builder.append(line.length() < indent.length() ? indent : line);
            } else {
                builder.append(indent).append(line);
            }
        }
        return builder.toString();
    }

    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
