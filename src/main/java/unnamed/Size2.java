package unnamed;

/**
 * A size or offset packed as two floats in one long (first float in the high 32 bits, second in the
 * low 32 bits), boxed for holding in a state; the statics do the arithmetic on packed values.
 */
public final class Size2 {
    public final long packed;

    public Size2(long packed) {
        this.packed = packed;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    /** Adds b to a, half by half. */
    public static long plus(long a, long b) {
        float first = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float second = Float.intBitsToFloat((int) (a & 0xffffffffL)) + Float.intBitsToFloat((int) (b & 0xffffffffL));
        return pack(first, second);
    }

    /** Subtracts b from a, half by half. */
    public static long minus(long a, long b) {
        float first = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float second = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        return pack(first, second);
    }

    private static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size2 && ((Size2) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
