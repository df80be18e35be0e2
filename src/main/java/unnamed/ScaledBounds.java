package unnamed;

/**
 * One step of fitting a start view into an end view: the scale of each, and their sizes along the
 * scaled side and the other side (lower for the start view, upper for the end view).
 */
public final class ScaledBounds {
    public final float startScale;
    public final float endScale;
    public final float startSize;
    public final float lower;
    public final float endSize;
    public final float upper;

    public ScaledBounds(float startScale, float endScale, float startSize, float lower, float endSize, float upper) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startSize = startSize;
        this.lower = lower;
        this.endSize = endSize;
        this.upper = upper;
    }
}
