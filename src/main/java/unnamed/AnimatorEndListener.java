/*
 * Animator listener that finishes one item animation for AnimatorOwner; the constructor's argument
 * order picks id 0 or 1, and id selects the branch in each callback. On end, both variants detach
 * themselves from the view animator, tell the owner the item's animation ended, drop the item from
 * pendingRemovals (id 0) or pendingAdditions (id 1), then call the owner's
 * dispatchAnimationsFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorEndListener extends AnimatorListenerAdapter
{
    public final ViewPropertyAnimator animator;
    public final ViewHolderBase item;
    public final AnimatorOwner owner;
    public final View view;
    /**
     * 0 for the (owner, item, animator, view) constructor, 1 for (owner, item, view, animator).
     */
    public final int id;
    
    public AnimatorEndListener(final AnimatorOwner owner, final ViewHolderBase item, final ViewPropertyAnimator animator, final View view) {
        this.id = 0;
        this.owner = owner;
        this.item = item;
        this.animator = animator;
        this.view = view;
    }
    
    public AnimatorEndListener(final AnimatorOwner owner, final ViewHolderBase item, final View view, final ViewPropertyAnimator animator) {
        this.id = 1;
        this.owner = owner;
        this.item = item;
        this.view = view;
        this.animator = animator;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.id) {
            // Id 0 has nothing of its own to do on cancel; id 1 restores full opacity.
            default: {
                super.onAnimationCancel(animator);
                return;
            }
            case 1: {
                this.view.setAlpha(1.0f);
                return;
            }
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.id) {
            default: {
                // The listener is cleared first because a ViewPropertyAnimator keeps its listener
                // for later animations on the same view.
                this.animator.setListener((Animator.AnimatorListener)null);
                this.owner.endAnimation(this.item);
                this.owner.pendingAdditions.remove(this.item);
                this.owner.dispatchAnimationsFinished();
                return;
            }
            case 0: {
                this.animator.setListener((Animator.AnimatorListener)null);
                // Id 0 also puts the view back to full opacity once its animation ends.
                this.view.setAlpha(1.0f);
                this.owner.endAnimation(this.item);
                this.owner.pendingRemovals.remove(this.item);
                this.owner.dispatchAnimationsFinished();
                return;
            }
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.id) {
            default: {
                // Both branches only call owner.getClass(), which throws NullPointerException if
                // owner is null; no start work is done.
                this.owner.getClass();
                return;
            }
            case 0: {
                this.owner.getClass();
                return;
            }
        }
    }
}
