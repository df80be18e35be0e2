/*
 * A closed float range: equality and hash come from its two ends.
 */
package unnamed;

/**
 * Closed range of floats, start to endInclusive.
 */
public final class FloatBounds {
    public final float start;
    public final float endInclusive;

    public FloatBounds(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /** The range holding the one value. */
    public FloatBounds(float value) {
        this(value, value);
    }

    @Override
    public boolean equals(Object other) {
        // Compares with ==, so a range with a NaN end never equals even itself, while 0.0f and
        // -0.0f ends count as equal.
        return other instanceof FloatBounds
            && start == ((FloatBounds) other).start
            && endInclusive == ((FloatBounds) other).endInclusive;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(start) * 31 + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        // For new FloatBounds(1f) this yields "1.0..1.0".
        return start + ".." + endInclusive;
    }
}
