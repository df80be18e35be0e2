package unnamed;

/**
 * Kind 8: a curve point in extended coordinates X:Y:Z:T with X·Y = Z·T, as a projective point
 * (primary, a LicenseTask) and T (secondary, ten limbs).
 */
public class ExtendedPoint {
    public final int kind;
    public Object primary;
    public Object secondary;

    /** A point with all coordinates zero, to be written into. */
    public ExtendedPoint(int kind) {
        this.kind = kind;
        this.primary = new LicenseTask(19);
        this.secondary = new long[10];
    }

    /**
     * out = the point of partial in extended form: X = X·T, Y = Y·Z, Z = Z·T, T = X·Y.
     */
    public static void multiplyInto(ExtendedPoint out, PartialPoint partial) {
        LicenseTask outXyz = (LicenseTask) out.primary;
        LicenseTask xyz = (LicenseTask) partial.primary;
        long[] t = (long[]) partial.secondary;
        FieldMath.multiplyFieldElements((long[]) outXyz.first, (long[]) xyz.first, t);
        FieldMath.multiplyFieldElements((long[]) outXyz.second, (long[]) xyz.second, (long[]) xyz.third);
        FieldMath.multiplyFieldElements((long[]) outXyz.third, (long[]) xyz.third, t);
        FieldMath.multiplyFieldElements((long[]) out.secondary, (long[]) xyz.first, (long[]) xyz.second);
    }
}
