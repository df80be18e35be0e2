/*
 * Maps a view's bounds into the coordinate space of an enclosing CoordinatorLayout.
 * getDescendantRect starts from the view's local rectangle and gets a transform from
 * offsetDescendantMatrix, which walks up the parent chain. It then maps the rectangle through that
 * transform and rounds it, reusing one Matrix and one RectF per thread across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorHelper {
    public static final ThreadLocal matrixCache = new ThreadLocal();

    public static final ThreadLocal rectFCache = new ThreadLocal();

    /**
     * Recurses up to the ancestor just below coordinatorLayout first, so transforms are
     * pre-applied outermost-first. Each level undoes the parent's scroll, adds the view's left/top
     * offset and folds in the view's own transform. The walk also stops at the first parent that
     * is not a View.
     */
    public static void offsetDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != coordinatorLayout) {
            View parentView = (View) parent;
            offsetDescendantMatrix(coordinatorLayout, parentView, matrix);
            // Subtracting the parent's scroll turns content coordinates into the parent's visible
            // coordinates, so children of a scrolled container land where they are drawn.
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void getDescendantRect(CoordinatorLayout coordinatorLayout, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());

        // Get or create Matrix
        Matrix matrix = (Matrix) matrixCache.get();
        // The first call on a thread creates the matrix; later calls on that thread reuse it.
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // A reused matrix still holds the previous call's transform, so it must be reset
            // before offsets accumulate.
            matrix.reset();
        }

        offsetDescendantMatrix(coordinatorLayout, view, matrix);

        // Get or create RectF
        RectF rectF = (RectF) rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }

        rectF.set(rect);
        matrix.mapRect(rectF);

        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10.6 gives 11
        // and 10.4 gives 10. The cast truncates toward zero, so -1.7 gives -1.
        rect.set((int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }
}
