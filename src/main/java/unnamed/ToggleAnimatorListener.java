/*
 * Sets the owner's panel animating flag from the one animation event chosen by mode; the other
 * event, or any mode other than 0 or 1, falls through to the adapter's empty callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final Owner4 owner;
    public final int mode;  // 0 = start (->setAnimating(true)), 1 = end (->setAnimating(false))

    public ToggleAnimatorListener(Owner4 owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override public void onAnimationStart(Animator animation) {
        if (mode == 0) owner.panel.setAnimating(true);
        else super.onAnimationStart(animation);
    }

    @Override public void onAnimationEnd(Animator animation) {
        if (mode == 1) owner.panel.setAnimating(false);
        else super.onAnimationEnd(animation);
    }
}
