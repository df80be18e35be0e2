package unnamed;

/**
 * A rectangle in float coordinates: its left, top, right and bottom edges, compared by value.
 */
public final class BoundsRect {
    /** The empty rectangle at the origin, reported for nodes that are not placed. */
    public static final BoundsRect ZERO = new BoundsRect(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    /** This rectangle moved by dx and dy. */
    public BoundsRect translate(float dx, float dy) {
        return new BoundsRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundsRect)) {
            return false;
        }
        BoundsRect rect = (BoundsRect) other;
        return Float.compare(left, rect.left) == 0 && Float.compare(top, rect.top) == 0
                && Float.compare(right, rect.right) == 0 && Float.compare(bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(left);
        result = result * 31 + Float.hashCode(top);
        result = result * 31 + Float.hashCode(right);
        return result * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "BoundsRect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
