package unnamed;

/** A length with its unit: unit 2 is density-independent pixels (dp). */
public final class DimensionValue {
    public final int unit;
    public final float value;

    public DimensionValue(int unit, float value) {
        this.unit = unit;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DimensionValue && ((DimensionValue) other).unit == unit
                && Float.compare(((DimensionValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return unit * 31 + Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return value + (unit == 2 ? ".dp" : "@" + unit);
    }
}
