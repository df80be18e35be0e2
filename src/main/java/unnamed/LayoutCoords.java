package unnamed;

/**
 * Where a laid-out part of the screen sits: its top-left position in root coordinates and its size
 * in pixels. Bounds of another part are read relative to this one.
 */
public class LayoutCoords {
    public float left;
    public float top;
    public int width;
    public int height;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    /**
     * The bounds of other relative to this part's top-left corner. With clipBounds they are cut to
     * this part's own size (an empty cut gives BoundsRect.ZERO).
     */
    public BoundsRect boundsOf(LayoutCoords other, boolean clipBounds) {
        if (!isAttached()) {
            throw new IllegalStateException("LayoutCoordinates is not attached.");
        }
        if (!other.isAttached()) {
            throw new IllegalStateException("LayoutCoordinates " + other + " is not attached!");
        }
        float x = other.left - left;
        float y = other.top - top;
        BoundsRect bounds = new BoundsRect(x, y, x + other.width, y + other.height);
        if (!clipBounds) {
            return bounds;
        }
        float clipLeft = Math.max(bounds.left, 0.0f);
        float clipTop = Math.max(bounds.top, 0.0f);
        float clipRight = Math.min(bounds.right, width);
        float clipBottom = Math.min(bounds.bottom, height);
        if (clipLeft >= clipRight || clipTop >= clipBottom) {
            return BoundsRect.ZERO;
        }
        return new BoundsRect(clipLeft, clipTop, clipRight, clipBottom);
    }
}
