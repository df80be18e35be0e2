/*
 * Receives changes to the system animator duration scale and writes each new scale into the owning
 * controller's holder, so later timing reads it.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationController owner;

    public DurationScaleListener(AnimationController animationController) {
        this.owner = animationController;
    }

    @Override  // android.animation.ValueAnimator$DurationScaleChangeListener
    public final void onChanged(float f) {
        this.owner.holder.durationScale = f;
    }
}
