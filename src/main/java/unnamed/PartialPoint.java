package unnamed;

/**
 * Kind 8: a curve point part way through an addition or doubling, as a projective point
 * (primary, a LicenseTask) and a fourth coordinate T (secondary, ten limbs). LicenseTask.loadFrom
 * and ExtendedPoint.multiplyInto finish it.
 */
public class PartialPoint {
    public final int kind;
    public Object primary;
    public Object secondary;

    public PartialPoint(int kind, Object primary, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The neutral point: X = 0, Y = 1, Z = 1, T = 1 (as MiscUtils.neutralPoint). */
    public PartialPoint(int kind) {
        this.kind = kind;
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z = new long[10];
        long[] t = new long[10];
        y[0] = 1;
        z[0] = 1;
        t[0] = 1;
        this.primary = new LicenseTask(x, y, z, 19, false);
        this.secondary = t;
    }
}
