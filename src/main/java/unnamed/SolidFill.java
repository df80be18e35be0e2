package unnamed;

/** A fill of one colour, packed as a PackedColor long (see PackedColor). */
public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidFill && ((SolidFill) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }

    @Override
    public String toString() {
        return "SolidFill(color=" + new PackedColor(color) + ')';
    }
}
