package unnamed;

/** Lays children out top to bottom by an arrangement, each aligned horizontally by alignment. */
public final class ColumnPolicy {
    public final SizeSpec arrangement;
    public final AlignmentSpec alignment;

    public ColumnPolicy(SizeSpec arrangement, AlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
