package unnamed;

import android.transition.Transition;

import kotlin.jvm.functions.Function1;

/**
 * A transition listener that acts when the transition ends. kind 1: hands the transition to a
 * setup step's action (target is a Function1); kind 2: runs a Runnable (target).
 */
public final class ReverseRunnableListener implements Transition.TransitionListener {
    public final int kind;
    public final Object target;

    public ReverseRunnableListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (1 == kind) {
            ((Function1) target).invoke(transition);
        } else {
            ((Runnable) target).run();
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
