package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

// import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.base.widget.blHideViewOnScrollBehavior;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.navigation.NavigationView;

/**
 * One listener serving several animations. kind picks the branch, and window and owner are cast to
 * the types that branch expects.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {

    public final int kind;
    public final Object window;
    public final Object owner;

    public AnimatorCallback(int kind, Object window, Object owner) {
        super();
        this.kind = kind;
        this.window = window;
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 6 reacts to cancel, by clearing the behavior's animator and hidden flag.
        int kind = this.kind;
        switch(kind) {
            default:
                super.onAnimationCancel(animator);
                break;
            case 6:
                ((blHideViewOnScrollBehavior)owner).animator = null;
                ((blHideViewOnScrollBehavior)owner).hidden = false;
                break;
        }
    }


    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object owner = this.owner;
        Object window = this.window;
        // Arrow cases never fall through. Every kind above 5 takes the default branch and casts
        // owner to blHideViewOnScrollBehavior.
        switch (i) {
            case 0 -> {
                // kind 0: nothing constructs it; its body needs StatusBarHelper, held nowhere (AppOptsWnd's colours)
                // ((AnimatorSet) owner).removeListener(this);
                // AppOptsWnd wnd = (AppOptsWnd) window;
                // // If the window is invalid, all view updates are skipped.
                // if (wnd.IsWndInvalid()) break;
                // int bkColor = wnd.backgroundColor;
                // // Start sets the accent color and end sets the primary color; the background is
                // // reapplied both times.
                // StatusBarHelper.setStatusBarColor(wnd, wnd.primaryColor);
                // ((ViewGroup)wnd.rootView.getValue()).setBackground(new ColorDrawable(bkColor));
            }
            case 1 -> {
                // kind 1: nothing constructs it; its body needs NavigationDrawerController.updateDrawer/setScrimColor, held nowhere
                // NavigationDrawerController drawer = (NavigationDrawerController) window;
                // drawer.updateDrawer((NavigationView)owner, false);
                // drawer.setScrimColor(-1728053248);
            }
            case 2 -> {
                // kind 2: nothing constructs it; its body needs the behavior's private currentAnimator/currentState
                // View bottomView = (View) window;
                // HideBottomViewOnScrollBehavior scrollBehavior = (HideBottomViewOnScrollBehavior) owner;
                // scrollBehavior.currentAnimator = null;
                // // Hide only if the behavior is still in state 1 and the view is still visible.
                // if (scrollBehavior.currentState != 1 || bottomView.getVisibility() != View.VISIBLE)
                    // break;
                // bottomView.setVisibility(View.INVISIBLE);
            }
            case 3 -> {
                // kind 3: nothing constructs it; its body needs the behavior's private currentAnimator/currentState
                // View topView = (View) window;
                // HideViewOnScrollBehavior scrollBehavior = (HideViewOnScrollBehavior) owner;
                // scrollBehavior.currentAnimator = null;
                // if (scrollBehavior.currentState != 1 || topView.getVisibility() != View.VISIBLE)
                    // break;
                // topView.setVisibility(View.INVISIBLE);
            }
            // Start adds the animator to the holder; end removes it from both the registry and the
            // holder.
            case 4 -> {
                ((AnimatorRegistry) window).remove(animator);
                ((AnimatorHolder) owner).animators.remove(animator);
            }
            case 5 -> {
                // kind 5: nothing constructs it; its body needs ViewTransition and ViewAnimationUtils2, held nowhere
                // ViewTransition transition = (ViewTransition) window;
                // // Progress is set to its end value before the transition is cleared.
                // transition.progress.setValue(1.0f);
                // ViewAnimationUtils2.clearTransition((View) owner, transition);
            }
            default -> {
                View defaultView = (View) window;
                blHideViewOnScrollBehavior scrollBehavior = (blHideViewOnScrollBehavior) owner;
                scrollBehavior.animator = null;
                scrollBehavior.hidden = false;
                // Show the view again only when scrollOffset is positive and the view is not
                // already visible.
                if (scrollBehavior.scrollOffset <= 0
                        || defaultView.getVisibility() == View.VISIBLE) break;
                defaultView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int kind = this.kind;
        switch(kind) {
            default:
                super.onAnimationStart(animator);
                break;
            case 0:
                // kind 0: nothing constructs it; its body needs StatusBarHelper, held nowhere
                // AppOptsWnd wnd = (AppOptsWnd) this.window;
                // int backgroundColor = wnd.backgroundColor;
                // StatusBarHelper.setStatusBarColor(wnd, wnd.accentColor);
                // ((ViewGroup)wnd.rootView.getValue()).setBackground(new ColorDrawable(backgroundColor));
                break;
            case 4:
                ((AnimatorHolder)this.owner).animators.add(animator);
                break;
        }
    }

    /**
     * Sets the same fields as the first constructor but takes owner before window. The flag is
     * never read.
     */
    public AnimatorCallback(int kind, Object owner, Object window, boolean swapped) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.window = window;
    }
}
