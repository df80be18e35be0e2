/*
 * Appends an elliptical arc with fixed bounds to a path that is held in transformed coordinates.
 * The path is mapped back with the inverse of the matrix, the arc is added in local space, and
 * then the matrix is applied again so the arc ends up transformed with the rest.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathShape {
    public static final RectF SCRATCH_RECT = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public float startAngle;
    public float sweepAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void drawArcOnPath(Matrix matrix, Path path) {
        Matrix inverse = tempMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float arcRight = this.right;
        float arcBottom = this.bottom;
        RectF bounds = ArcShape.SCRATCH_RECT;
        bounds.set(this.left, this.top, arcRight, arcBottom);
        // With forceMoveTo false, the arc joins the path's current point with a line instead of
        // starting a new contour.
        path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
