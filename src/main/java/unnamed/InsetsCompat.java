package unnamed;

import androidx.core.graphics.Insets;

/** Insets made smaller by given amounts (InsetsImpl.insetBy). */
public final class InsetsCompat {
    private InsetsCompat() {
    }

    /** Each side less its amount, never below 0; unchanged insets are returned as they are. */
    public static Insets inset(Insets insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return Insets.of(newLeft, newTop, newRight, newBottom);
    }
}
