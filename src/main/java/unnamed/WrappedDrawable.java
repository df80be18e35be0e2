/*
 * Puts a drawable that can be swapped at any time behind one fixed Drawable. Drawing, bounds,
 * alpha, color filter and size queries go to the wrapped drawable when there is one. When it is
 * null they are skipped or answered with empty values. Meanwhile callback carries the child's
 * redraw and scheduling requests up to whatever holds this wrapper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws through the drawable it wraps. The wrapped drawable gets callback as its callback, so its
 * invalidations and schedules reach this wrapper.
 */
public class WrappedDrawable extends Drawable {
    public final Object state;
    public Drawable drawable;
    /**
     * Each call ignores who and acts on the wrapper itself, so the wrapper's own callback receives
     * the request.
     */
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public WrappedDrawable(Object state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    /**
     * With no drawable the wrapper is fully transparent and reports -1, which is Drawable's value
     * for no intrinsic size.
     */
    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }
}
