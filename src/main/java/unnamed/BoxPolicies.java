package unnamed;

/** Makes the layout policies of boxes. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static BoxPolicy create(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
