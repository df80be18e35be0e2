package unnamed;

import java.util.Arrays;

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

    /** A copy of the neutral point (MiscUtils.neutralPoint). */
    public PartialPoint(int kind) {
        this.kind = kind;
        PartialPoint source = MiscUtils.neutralPoint;
        LicenseTask xyz = (LicenseTask) source.primary;
        this.primary = new LicenseTask(Arrays.copyOf((long[]) xyz.first, 10), Arrays.copyOf((long[]) xyz.second, 10),
                Arrays.copyOf((long[]) xyz.third, 10), xyz.kind, false);
        this.secondary = Arrays.copyOf((long[]) source.secondary, 10);
    }
}
