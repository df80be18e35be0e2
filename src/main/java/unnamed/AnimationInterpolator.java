package unnamed;

import android.animation.TimeInterpolator;

/**
 * The interpolator of a view's partial slide (blHideViewOnScrollBehavior, kind 0). Kind 0's curve
 * is held nowhere in the tree, so it runs linear.
 */
public final class AnimationInterpolator implements TimeInterpolator {
    public final int kind;

    public AnimationInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
