package unnamed;

/**
 * Text helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** The parts' texts joined with nothing between them; null reads "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
