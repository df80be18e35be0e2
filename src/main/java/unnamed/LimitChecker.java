package unnamed;

import android.graphics.RectF;

/**
 * Masks the part of a fitted view that sticks out.
 */
public interface LimitChecker {
    boolean hasExceededLimit(ScaledBounds bounds);

    void shrinkBottom(RectF rect, float factor, ScaledBounds scaleParams);
}
