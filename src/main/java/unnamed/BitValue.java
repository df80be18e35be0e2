package unnamed;

/** A value held as its bits. */
public final class BitValue {
    public final int bits;

    public BitValue(int bits) {
        this.bits = bits;
    }
}
