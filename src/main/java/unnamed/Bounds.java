/*
 * An immutable value of four rectangle edges; equals, hashCode and toString all use the fields in
 * left, top, right, bottom order.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Window bounds as four edges, compared by value.
 */
public final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The edges are copied as ints, so later changes to the Rect do not affect this value.
     */
    public Bounds(Rect rect) {
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bounds)) {
            return false;
        }
        Bounds other = (Bounds) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Multiplier 31 folds the edges in order: (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((left * 31) + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Bounds{[" + left + "," + top + "," + right + "," + bottom + "]}";
    }
}
