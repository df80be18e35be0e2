package unnamed;

/**
 * Builds format patterns around a number.
 */
public final class FormatText {
    private FormatText() {
    }

    /** prefix, then number, then suffix: numbered(5, "%.", "f") gives "%.5f". */
    public static String numbered(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
