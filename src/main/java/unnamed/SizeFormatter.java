package unnamed;

/**
 * Text of a packed size in dp (width in the high 32 bits, height in the low 32, each a float), as
 * a widget's translation context prints its layout size.
 */
public final class SizeFormatter {
    /** Both halves NaN: no size given. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    /** The packed size a boxed value holds (SwitchInvoker kind 6 sets a size box's size from it). */
    public long value;

    private SizeFormatter() {
    }

    public static String format(long packed) {
        if (packed == UNSPECIFIED) {
            return "DpSize.Unspecified";
        }
        float width = Float.intBitsToFloat((int) (packed >> 32));
        float height = Float.intBitsToFloat((int) packed);
        return width + ".dp x " + height + ".dp";
    }

    /** A byte count's text, as SizeFormat gives it. */
    public static String format(long bytes, int precision, boolean shortUnits) {
        return SizeFormat.formatSize(bytes, precision, shortUnits);
    }
}
