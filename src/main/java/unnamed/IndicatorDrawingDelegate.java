/*
 * Base for drawers that paint onto a canvas with a given matrix, painter and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class IndicatorDrawingDelegate {
   public static final Matrix identityMatrix = new Matrix();
   public final Matrix transform = new Matrix();

   public abstract void draw(Matrix matrix, ShadowPainter painter, int alpha, Canvas canvas);
}
