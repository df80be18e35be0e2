package unnamed;

/**
 * How a row lays out its items: side by side with the arrangement's gap between them, each placed
 * vertically by the alignment.
 */
public final class RowPolicy {
    public final SizeSpec arrangement;
    public final VerticalAlignmentSpec alignment;

    public RowPolicy(SizeSpec arrangement, VerticalAlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RowPolicy)) {
            return false;
        }
        RowPolicy policy = (RowPolicy) other;
        return arrangement.equals(policy.arrangement) && alignment.equals(policy.alignment);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode() * 31 + alignment.hashCode();
    }
}
