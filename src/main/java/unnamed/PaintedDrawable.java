package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws with one paint; changing the paint's color and invalidating redraws it.
 */
public abstract class PaintedDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
