/*
 * Resets a view after its property animation ends and reports the end to the owning
 * RecyclerAnimator. The mode picks which key of the AnimationItem is reported: 0 uses oldKey, and
 * any other value uses newKey. Both branches detach the listener, restore full alpha and zero
 * translation, call dispatchFinished, drop the key from the owner's pending collection, and then
 * call finishAll.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final RecyclerAnimator owner;
    public final AnimationItem item;
    public final ViewPropertyAnimator animator;
    public final View view;

    public AnimationEndListener(RecyclerAnimator owner, AnimationItem item, ViewPropertyAnimator animation, View view, int mode) {
        super();
        this.mode=mode;
        this.owner=owner;
        this.item=item;
        this.animator=animation;
        this.view=view;
    }

    public final void onAnimationEnd(Animator animator) {
        switch(mode){
        default:{
            // A ViewPropertyAnimator keeps its listener for later animations on the same view, so
            // clearing it here stops this instance from firing again.
            this.animator.setListener(null);
            this.view.setAlpha(1.0f);
            this.view.setTranslationX(0.0f);
            this.view.setTranslationY(0.0f);
            this.owner.dispatchFinished(this.item.newKey);
            // The key leaves pending only after dispatchFinished, so it is still present while the
            // owner handles that callback.
            this.owner.pending.remove(this.item.newKey);
            this.owner.finishAll();
            return;
        }
        case 0:{
            this.animator.setListener(null);
            this.view.setAlpha(1.0f);
            this.view.setTranslationX(0.0f);
            this.view.setTranslationY(0.0f);
            this.owner.dispatchFinished(this.item.oldKey);
            this.owner.pending.remove(this.item.oldKey);
            this.owner.finishAll();
            return;
        }
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch(mode){
        default:{
            this.owner.getClass();
            return;
        }
        case 0:{
            this.owner.getClass();
            return;
        }
        }
    }
}
