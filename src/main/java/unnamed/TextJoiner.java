package unnamed;

/** The tail of a data class's toString: the last value, then the closing text. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String tail, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
