/*
 * Value type for a white point given as xy chromaticity, with equality and hashing on both
 * coordinates and a conversion to XYZ.
 */
package unnamed;

public final class WhitePoint {
    public final float chromaticityX;

    public final float chromaticityY;
    public WhitePoint(float x, float y) {
        this.chromaticityX = x;
        this.chromaticityY = y;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof WhitePoint))
            return false;
        WhitePoint other = (WhitePoint) object;
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which agrees with
        // the bit-based values that hashCode uses.
        if (Float.compare(chromaticityX, other.chromaticityX) != 0)
            return false;
        return (Float.compare(chromaticityY, other.chromaticityY) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(chromaticityY) + Float.hashCode(chromaticityX) * 31;
    }

    @Override
    public final String toString() {
        float f1 = chromaticityX;
        float f2 = chromaticityY;
        return "WhitePoint(x=" + f1 + ", y=" + f2 + ")";
    }

    // Converts the xy chromaticity to XYZ with Y = 1.
    public final float[] toXyz() {
        // X = x / y and Z = (1 - x - y) / y. Example: x 0.25 and y 0.5 give {0.5, 1, 0.5}. A y of
        // 0 yields infinite or NaN entries.
        float f1 = chromaticityX;
        float f2 = chromaticityY;
        return new float[] { f1 / f2, 1.0F, (1.0F - f1 - f2) / f2 };
    }
}
