package unnamed;

/**
 * Kotlin's text helpers under the names ThemeUtils calls.
 */
public final class StringsJVM {
    private StringsJVM() {
    }

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    public static boolean contains(String text, String other) {
        return text.contains(other);
    }

    /**
     * The first index of c in text at or after startIndex, or -1; the mask of defaulted arguments
     * (6: ignoreCase and the rest left at their defaults) is not read.
     */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return text.indexOf(c, startIndex);
    }
}
