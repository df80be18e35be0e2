package unnamed;

/** A modifier element that insets a node's content by start, top, end and bottom. */
public final class InsetsElement implements ElementModifier {
    public final DimensionValue start;
    public final DimensionValue top;
    public final DimensionValue end;
    public final DimensionValue bottom;

    public InsetsElement(DimensionValue start, DimensionValue top, DimensionValue end, DimensionValue bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
