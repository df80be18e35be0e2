package unnamed;

/** A baseline shift, as a multiple of the font's ascent. */
public final class ShiftValue {
    public final float multiplier;

    public ShiftValue(float multiplier) {
        this.multiplier = multiplier;
    }
}
