package unnamed;

/** Arithmetic on packed float pairs (first float in the high 32 bits, second in the low 32 bits). */
public final class Size2 {

    private Size2() {
    }

    /** Subtracts b from a, half by half. */
    public static long minus(long a, long b) {
        float first = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float second = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }
}
