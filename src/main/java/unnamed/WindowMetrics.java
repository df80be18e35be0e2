/*
 * Pairs window bounds with a display density as a value object: equality needs the same class,
 * equal bounds and the same density, and the hash combines the same two parts. A Rect can be
 * passed in place of Bounds, and getBounds turns the bounds back into a Rect.
 */
package unnamed;

import android.graphics.Rect;

// Window bounds together with the display density.
public final class WindowMetrics {
    public final Bounds bounds;
    public final float density;

    public WindowMetrics(Bounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetrics(Rect rect, float density) {
        this(new Bounds(rect), density);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument yields a null class, so the check below returns false rather than
        // throwing.
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (!WindowMetrics.class.equals(cls)) {
            return false;
        }
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        // Density is compared as exact floats, with no tolerance.
        return ObjectChecks.areEqual(this.bounds, windowMetrics.bounds) && this.density == windowMetrics.density;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

    public final Rect getBounds() {
        Bounds b = this.bounds;
        // A fresh Rect is built on every call from the stored edges.
        return new Rect(b.left, b.top, b.right, b.bottom);
    }
}
