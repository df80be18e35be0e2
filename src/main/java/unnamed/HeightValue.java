package unnamed;

/** The height element of a widget-node modifier. */
public final class HeightValue extends ModifierFactory.Element {
    public final SizeValue value;

    public HeightValue(SizeValue value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeightValue && value.equals(((HeightValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "HeightModifier(height=" + value + ')';
    }
}
