package unnamed;

/**
 * Listens to a transition (its animators in an AnimatorHolder): start, end, cancel, pause and resume. Every
 * callback does nothing unless a subclass overrides it.
 */
public abstract class TransitionListener {
    public void onTransitionStart(AnimatorHolder transition) {
    }

    public void onTransitionEnd(AnimatorHolder transition) {
    }

    public void onTransitionCancel(AnimatorHolder transition) {
    }

    public void onTransitionPause() {
    }

    public void onTransitionResume() {
    }
}
