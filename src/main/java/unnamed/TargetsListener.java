package unnamed;

import android.transition.Transition;
import android.view.View;

/** Ends a dialog window's exit transition with the window's base dismissal. */
public final class TargetsListener implements Transition.TransitionListener {
    public final SnowDialogActivity activity;
    public final View targetView;

    public TargetsListener(SnowDialogActivity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        SnowDialogActivity.callSuperDismiss(activity, targetView);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
