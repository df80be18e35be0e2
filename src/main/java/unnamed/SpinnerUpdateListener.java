/*
 * Bound to one ring, each frame's fraction drives the ring's color and shape, then a redraw is
 * requested.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Each animation frame of a ProgressSpinnerDrawable: colors and moves its ring, then redraws.
 */
public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressSpinnerDrawable drawable;
    public final ArcProgressDrawer ring;

    public SpinnerUpdateListener(ProgressSpinnerDrawable drawable, ArcProgressDrawer ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Color is interpolated first, then applyAnimatedValues runs with false, the per-frame
        // case, whereas SpinnerAnimatorListener passes true with 1f on each repeat.
        float progress = (Float) animation.getAnimatedValue();
        ProgressSpinnerDrawable.interpolateColor(progress, ring);
        drawable.applyAnimatedValues(progress, ring, false);
        drawable.invalidateSelf();
    }
}
