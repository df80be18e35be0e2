package unnamed;

/**
 * Text helpers for paths, settings rows and links.
 */
public final class FileComparer {
    private FileComparer() {
    }

    /** Whether text begins with prefix, letter case ignored when ignoreCase. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Whether path lies under dir, that is begins with it. */
    public static boolean filesMatch(String path, String dir, boolean ignoreCase) {
        return startsWith(path, dir, ignoreCase);
    }

    /** The text after the first delimiter, or missing when text holds none. */
    public static String removePrefix(String text, String delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(index + delimiter.length());
    }

    /** text with every oldValue replaced by newValue. */
    public static String replaceParam(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** The whole number that text reads as, or null. */
    public static Long parse(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
