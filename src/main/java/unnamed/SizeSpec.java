package unnamed;

/** Arranges items with a fixed gap (in dp) between them; the alignment places the room left over. */
public final class SizeSpec {
    public final float spacing;
    public final AlignmentSpec alignment;

    public SizeSpec(float spacing, AlignmentSpec alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
    }
}
