package unnamed;

/** One command of vector path data and its numbers (CommonUtils3.parsePathData). */
public final class PathSegment {
    public final char type;
    public final float[] params;

    public PathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
