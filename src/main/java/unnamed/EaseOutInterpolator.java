package unnamed;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The interpolator of a slide out (SlideScaleController, kind 1). The curve of kind 1 is held
 * nowhere in the tree, so it runs the standard fast-out-slow-in curve; other kinds run linear.
 */
public final class EaseOutInterpolator implements TimeInterpolator {
    public final int kind;
    private final TimeInterpolator curve;

    public EaseOutInterpolator(int kind) {
        this.kind = kind;
        this.curve = kind == 1 ? new FastOutSlowInInterpolator() : null;
    }

    @Override
    public float getInterpolation(float input) {
        return curve != null ? curve.getInterpolation(input) : input;
    }
}
