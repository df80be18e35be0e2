package unnamed;

import android.view.animation.Interpolator;

/**
 * The interpolator of a scroll-driven offset (ViewScrollTracker, kind 0). Kind 0's curve is held
 * nowhere in the tree, so it runs linear.
 */
public final class ScrollInterpolator implements Interpolator {
    public final byte kind;

    public ScrollInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
