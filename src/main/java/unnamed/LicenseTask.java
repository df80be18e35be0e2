package unnamed;

/**
 * Kind 19: a curve point in projective coordinates X:Y:Z (first, second, third), each a field
 * element of ten limbs (see FieldMath). Used by the Ed25519 point math of MiscUtils.
 */
public class LicenseTask {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public LicenseTask(long[] x, long[] y, long[] z, int kind, boolean unused) {
        this.kind = kind;
        this.first = x;
        this.second = y;
        this.third = z;
    }

    /** A point with all coordinates zero, to be written into. */
    public LicenseTask(int kind) {
        this(new long[10], new long[10], new long[10], kind, false);
    }

    /** The projective form of a partly computed point (see loadFrom). */
    public LicenseTask(PartialPoint partial) {
        this(19);
        loadFrom(this, partial);
    }

    /**
     * out = the point of partial in projective form: X = X·T, Y = Y·Z, Z = Z·T.
     */
    public static void loadFrom(LicenseTask out, PartialPoint partial) {
        LicenseTask xyz = (LicenseTask) partial.primary;
        long[] t = (long[]) partial.secondary;
        FieldMath.multiplyFieldElements((long[]) out.first, (long[]) xyz.first, t);
        FieldMath.multiplyFieldElements((long[]) out.second, (long[]) xyz.second, (long[]) xyz.third);
        FieldMath.multiplyFieldElements((long[]) out.third, (long[]) xyz.third, t);
    }
}
