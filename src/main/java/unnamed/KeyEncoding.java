package unnamed;

/**
 * The 64 digits of RunLogger's log keys. They stand in ascending character order, so keys of equal
 * length sort as the numbers they encode (oldest entry first).
 */
public final class KeyEncoding {
    private static final String DIGITS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** The digit for value (0 to 63). */
    public static char digitChar(int value) {
        return DIGITS.charAt(value);
    }
}
