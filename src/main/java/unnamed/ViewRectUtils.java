package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Utilities for transforming a Rect between coordinate spaces (e.g. converting a
 * rect within a view's coordinate space to an ancestor ViewGroup's coordinate space).
 */
public abstract class ViewRectUtils {

    // Thread-local Matrix instance — avoids allocations on the transform path.
    public static final ThreadLocal matrixLocal = new ThreadLocal<>();
    // Thread-local RectF instance — same pattern as matrixLocal.
    public static final ThreadLocal rectLocal = new ThreadLocal<>();

    /**
     * Transform {@code rect} (which is currently in {@code view}'s coordinate space) into
     * {@code stopView}'s coordinate space.
     *
     * The transform mutates the rect in place.
     */
    public static void transformRect(ViewGroup stopView, View view, Rect rect) {
        // Get (or create) a thread-local Matrix, then reset it.
        Matrix matrix = (Matrix) matrixLocal.get();
        // One Matrix and one RectF are reused per thread, so only the first call on a thread
        // allocates them.
        if (matrix == null) {
            Matrix fresh = new Matrix();
            matrixLocal.set(fresh);
            matrix = fresh;
        } else {
            matrix.reset();
        }

        // Recursively walk up from `view` collecting all ancestors' transforms
        // into the matrix (up to stopView).
        computeMatrix(stopView, view, matrix);

        // Get (or create) a thread-local RectF instance for float math.
        RectF workRect = (RectF) rectLocal.get();
        if (workRect == null) {
            workRect = new RectF();
            rectLocal.set(workRect);
        }

        // Map the rect into stopView's coordinates.
        workRect.set(rect);
        // mapRect stores the axis-aligned bounds of the transformed rect, so a rotation enlarges
        // it. When written back, 10.4 becomes 10 and 10.6 becomes 11.
        matrix.mapRect(workRect);

        // Write back with +0.5 round-to-nearest semantics.
        rect.set(
                (int) (workRect.left + 0.5f),
                (int) (workRect.top + 0.5f),
                (int) (workRect.right + 0.5f),
                (int) (workRect.bottom + 0.5f));
    }

    /**
     * Build a Matrix that maps from {@code child}'s coordinate space to
     * {@code stopView}'s coordinate space, walking up the parent chain. For each ancestor
     * we apply (preTranslate) the ancestor's left/top and any scroll offset, then finally
     * apply the child's transform matrix if non-identity.
     */
    public static void computeMatrix(ViewParent stopView, View child, Matrix matrix) {
        // The walk stops at stopView or at the first parent that is not a View. If stopView is not
        // an ancestor, the result is relative to the topmost View.
        ViewParent parent = child.getParent();

        // Recurse to the parent first (so the matrix accumulates child-to-ancestor
        // transforms in the correct order).
        if (parent instanceof View && parent != stopView) {
            View parentView = (View) parent;
            computeMatrix(stopView, parentView, matrix);
            // Subtract the parent's scroll offset.
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        // Apply the child's translation relative to its parent.
        matrix.preTranslate(child.getLeft(), child.getTop());

        // Apply the child's transform matrix if present (view properties like
        // rotation, scale, translate).
        Matrix transform = child.getMatrix();
        // An identity matrix is skipped because concatenating it changes nothing.
        if (!transform.isIdentity()) {
            matrix.preConcat(child.getMatrix());
        }
    }
}
