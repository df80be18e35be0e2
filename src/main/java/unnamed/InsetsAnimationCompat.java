/*
 * Thin static wrappers that each call a single platform constructor and return the result, with no
 * checks or defaults added. WindowInsetsAnimation and its Bounds are API level 30 platform
 * classes, so callers need that level.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;

/**
 * Helpers that construct platform window insets animation and accessibility objects.
 */
public abstract class InsetsAnimationCompat {

    public static void ensureSetup() {
        // Nothing to set up.
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound,
                                                            Insets upperBound) {
        // The lower and upper bound insets are passed through unchanged, in the same order.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator,
            long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static AccessibilityEvent copyEvent(AccessibilityEvent event) {
        // Returns a new event built from the given one rather than the same instance.
        return new AccessibilityEvent(event);
    }
}
