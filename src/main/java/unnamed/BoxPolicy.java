package unnamed;

/** Stacks children on each other, placed by alignment; propagateMinConstraints passes the box's minimum size on to them. */
public final class BoxPolicy {
    public final AlignmentSpec alignment;
    public final boolean propagateMinConstraints;

    public BoxPolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
