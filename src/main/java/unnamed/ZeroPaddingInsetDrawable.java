/*
 * InsetDrawable that still insets its wrapped drawable but reports a minimum width and height of
 * -1.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class ZeroPaddingInsetDrawable extends InsetDrawable {
    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    /**
     * Returns false without filling rect, so the insets are not reported as padding.
     */
    @Override
    public final boolean getPadding(Rect rect) {
        return false;
    }

    public ZeroPaddingInsetDrawable(Drawable drawable, int left, int top, int right, int bottom)
    {
        super(drawable, left, top, right, bottom);
    }
}
