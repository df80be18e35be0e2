/*
 * Immutable ad size made of width, height and a fluid-height flag. equals compares all three
 * fields, and hashCode mixes the same three, so the two stay consistent.
 */
package unnamed;

/**
 * 尺寸
 */
public final class AdSizeBundle {
    @bfx("width")
    public final int width;
    @bfx("height")
    public final int height;
    @bfx("is_fluid_height")
    public final boolean isFluidHeight;

    public AdSizeBundle(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSizeBundle)) {
            return false;
        }
        AdSizeBundle adSizeBundle = (AdSizeBundle) obj;
        if (this.width != adSizeBundle.width) {
            return false;
        }
        if (this.height != adSizeBundle.height) {
            return false;
        }
        return this.isFluidHeight == adSizeBundle.isFluidHeight;
    }

    @Override
    public final int hashCode() {
        // The width's hash times 31 is folded with height by combineHash, and a set fluid flag
        // adds 1, so sizes that differ only in isFluidHeight hash differently.
        return ActivityChecks.combineHash(this.height, Integer.hashCode(this.width) * 31) + (this.isFluidHeight ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AdSizeBundle(width=" + this.width + ", height=" + this.height + ", isFluid=" + this.isFluidHeight + ")";
    }
}
