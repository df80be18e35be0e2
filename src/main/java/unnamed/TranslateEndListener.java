/*
 * When the slide animation ends, clears the owner's target view's horizontal offset, then applies
 * progress 0 with the stored delay and visibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslateEndListener extends AnimatorListenerAdapter {
    public final SlideScaleController owner;
    public final boolean visible;
    public final int delay;

    public TranslateEndListener(SlideScaleController owner, boolean visible, int delay) {
        this.owner = owner;
        this.visible = visible;
        this.delay = delay;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        owner.targetView.setTranslationX(0f);
        owner.applyProgress(0f, delay, visible);
    }
}
