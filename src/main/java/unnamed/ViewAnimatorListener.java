/*
 * Reports the end of one view property animation on a RecyclerView item back to a RecyclerAnimator
 * owner. The constructor used fixes the mode. Mode 0 restores alpha on end and drops the holder
 * from the owner's removals. Mode 1 drops it from additions and restores alpha on cancel. Either
 * way the end handler detaches itself, dispatches the holder as finished, then has the owner run
 * pending work.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final byte mode;
    public final View  view;

    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animator;
    public final RecyclerAnimator owner;

    /**
     * Sets mode 0. Only the parameter order, animator before view, tells this constructor apart
     * from the mode 1 one.
     */
    public ViewAnimatorListener(final RecyclerAnimator owner,
                                RecyclerView.ViewHolder          holder,
                                ViewPropertyAnimator animator,
                                View view)
    {
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }



    /**
     * Sets mode 1, with the view passed before the animator.
     */
    public ViewAnimatorListener(final RecyclerAnimator owner,
                                RecyclerView.ViewHolder          holder,
                                View view,
                                ViewPropertyAnimator animator)
    {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Mode 0 adds nothing on cancel and leaves its alpha reset to onAnimationEnd, which
        // Animator also calls after a cancel.
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0F);
                break;
            case 0:
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        byte mode = this.mode;
        RecyclerView.ViewHolder holder = this.holder;
        final RecyclerAnimator owner = this.owner;
        ViewPropertyAnimator propAnimator = this.animator;
        switch (mode)
        {
            // removal branch
            case 0:
            {
                // Clearing the listener first stops later animations on the same animator from
                // calling back into this holder.
                propAnimator.setListener(null);
                this.view.setAlpha(1.0F);
                owner.dispatchFinished(holder);
                // The holder leaves the tracking list before runPending, so the owner's pending
                // check no longer counts it.
                owner.removals.remove(holder);
                owner.runPending();
                return;

            }
            // addition branch
            default:
            {
                propAnimator.setListener(null);

                owner.dispatchFinished(holder);
                owner.additions.remove(holder);
                owner.runPending();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode)
        {
            case 1:
            {
                this.owner.getClass();
                return;
            }
            default:
            {
                this.owner.getClass();
                return;
            }
        }
    }

}
