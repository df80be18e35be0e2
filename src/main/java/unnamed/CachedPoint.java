package unnamed;

/**
 * A curve point with Z = 1 kept ready for additions: Y + X, Y - X and 2·d·T (ten limbs each).
 * The empty constructor gives the neutral point (1, 1, 0).
 */
public class CachedPoint {
    public final long[] yPlusX;
    public final long[] yMinusX;
    public final long[] t2d;

    public CachedPoint(long[] yPlusX, long[] yMinusX, long[] t2d) {
        this.yPlusX = yPlusX;
        this.yMinusX = yMinusX;
        this.t2d = t2d;
    }

    public CachedPoint() {
        this(new long[10], new long[10], new long[10]);
        yPlusX[0] = 1;
        yMinusX[0] = 1;
    }

    /** out = in·Z; Z is 1 here, so in is copied. */
    public void multiplyByZ(long[] out, long[] in) {
        System.arraycopy(in, 0, out, 0, 10);
    }

    /** Takes other's coordinates when copy is 1 and keeps its own when it is 0, without branching. */
    public void conditionalCopy(CachedPoint other, int copy) {
        IconCache.copyConditionally(yPlusX, other.yPlusX, copy);
        IconCache.copyConditionally(yMinusX, other.yMinusX, copy);
        IconCache.copyConditionally(t2d, other.t2d, copy);
    }
}
