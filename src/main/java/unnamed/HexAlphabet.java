package unnamed;

/**
 * The upper-case hexadecimal digits, by value.
 */
public final class HexAlphabet {
    public static final char[] chars = "0123456789ABCDEF".toCharArray();

    private HexAlphabet() {
    }
}
