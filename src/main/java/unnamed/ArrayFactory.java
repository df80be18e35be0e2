package unnamed;

/**
 * Text helpers for toString forms.
 */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    /** Appends value and then end to builder, and returns the builder's text. */
    public static String buildString(StringBuilder builder, String value, char end) {
        return Strings.append(builder, value, String.valueOf(end));
    }
}
