package unnamed;

public final class ColorValue extends BaseValue {
     public final int value;
    /** A fade step: the alphas (0 to 255) of the start and the end view, and which one is drawn on top. */
    public int startAlpha;
    public int endAlpha;
    public boolean endOnTop;

    public ColorValue(int rgbaCode) {
        this.value = rgbaCode;
    }

    // Default is opaque yellow (0xFFFFFF00)
    public ColorValue() {
        // -256 is 0xFFFFFF00 as a signed int.
        this(-256);
    }

    public ColorValue(int startAlpha, int endAlpha, boolean endOnTop) {
        this();
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }
}
