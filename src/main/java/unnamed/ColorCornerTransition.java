package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.transition.ChangeBounds;
import android.transition.PathMotion;
import android.transition.TransitionValues;
import android.view.ViewGroup;

/**
 * A shared element transition that moves and resizes the target along the path motion while its
 * background turns from one color and corner radius (px) to the other.
 */
public final class ColorCornerTransition extends ChangeBounds {
    public final int startColor;
    public final int endColor;
    public final int startCornerRadius;
    public final int endCornerRadius;

    public ColorCornerTransition(int startColor, int endColor, int startCornerRadius, int endCornerRadius,
            long duration, PathMotion pathMotion) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.startCornerRadius = startCornerRadius;
        this.endCornerRadius = endCornerRadius;
        setDuration(duration);
        setPathMotion(pathMotion);
    }

    /** The bounds change played together with the background's color and corner change. */
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        final Animator bounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (bounds == null || endValues == null) {
            return bounds;
        }
        final GradientDrawable background = new GradientDrawable();
        background.setColor(startColor);
        background.setCornerRadius(startCornerRadius);
        endValues.view.setBackground(background);
        final ArgbEvaluator colors = new ArgbEvaluator();
        final ValueAnimator morph = ValueAnimator.ofFloat(0f, 1f);
        morph.addUpdateListener(animation -> {
            final float fraction = animation.getAnimatedFraction();
            background.setColor((Integer) colors.evaluate(fraction, startColor, endColor));
            background.setCornerRadius(startCornerRadius + (endCornerRadius - startCornerRadius) * fraction);
        });
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(bounds, morph);
        return set;
    }
}
