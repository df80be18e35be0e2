package unnamed;

/**
 * Writes a key and its value as one text.
 */
public final class PairText {
    private PairText() {
    }

    /** key, then separator, then value: keyValue("a", "=", "1") gives "a=1". */
    public static String keyValue(String key, String separator, String value) {
        return key + separator + value;
    }
}
