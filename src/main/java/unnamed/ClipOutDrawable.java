/*
 * Draws the base shape everywhere except inside the rectangle in clipState.bounds, by cutting that
 * rectangle out of the canvas clip, drawing through the parent and then restoring the canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClipOutDrawable extends BaseShapeDrawable {

    public ClipOutDrawable(ShapeModel model) {
        super(model);
    }

    @Override
    public final void draw(Canvas canvas) {
        // An empty rectangle would cut nothing out, so the save and restore are skipped and the
        // shape is drawn normally.
        if (clipState.bounds.isEmpty()) {
            super.draw(canvas);
            return;
        }
        canvas.save();
        // clipOutRect exists from API 26 on; older releases get the same exclusion through
        // Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(clipState.bounds);
        } else {
            canvas.clipRect(clipState.bounds, Region.Op.DIFFERENCE);
        }
        super.draw(canvas);
        canvas.restore();
    }
}
