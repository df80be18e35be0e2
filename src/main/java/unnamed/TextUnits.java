package unnamed;

/**
 * Reads a packed text unit (as compose's TextUnit packs it): the unit type in bits 32-39
 * (0 unspecified, 1L << 32 sp, 2L << 32 em) and the float value's bits in the low 32 bits.
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static long unitType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
