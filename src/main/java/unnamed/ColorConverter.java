package unnamed;

/**
 * Packs colors into the long form of the compose color values.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** An sRGB color given as 0xAARRGGBB, packed into the upper 32 bits. */
    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
