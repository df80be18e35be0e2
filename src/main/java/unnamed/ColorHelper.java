package unnamed;

/**
 * Color arithmetic on packed ARGB ints.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The color with its alpha channel replaced by alpha (0..255). */
    public static int withAlpha(int argb, int alpha) {
        return (argb & 0x00ffffff) | (alpha << 24);
    }
}
