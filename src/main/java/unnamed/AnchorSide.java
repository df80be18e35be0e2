package unnamed;

/** One anchor of a constrained widget: its margin offset and the solver variable of its position. */
public final class AnchorSide {
    public int offset;
    public MeasureHelper.Variable solver;
}
