package unnamed;

/** The width element of a widget-node modifier. */
public final class ModifierValue extends ModifierFactory.Element {
    public final SizeValue value;

    public ModifierValue(SizeValue value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModifierValue && value.equals(((ModifierValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "WidthModifier(width=" + value + ')';
    }
}
