package unnamed;

/**
 * Builds short texts from a value and the words around it.
 */
public final class StringFormatUtils {
    private StringFormatUtils() {
    }

    /**
     * prefix, the value, then suffix: 5, "R_unknown(", ")" gives "R_unknown(5)".
     */
    public static String concatWrapped(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
