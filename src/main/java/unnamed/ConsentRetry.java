package unnamed;

import java.lang.ref.WeakReference;

/**
 * What start step 0 does once the consent information update has ended (ConsentListener), or at
 * once when the consent check is skipped: with the network available the app's session count is
 * refreshed, then the start steps go on. The window is held weakly; once it is gone the steps
 * simply go on.
 *
 * The decompiled code (ValueHolder2, kind 12) also ended the start-up early (finishFlow(1)) for a
 * "started but unfinished" state read through SessionState.isStarted/isFinished, a class the tree
 * does not hold; that branch is left out here.
 */
public final class ConsentRetry {
    public final StartupFlowAction step;
    private final WeakReference<IntentExtras2> window;

    public ConsentRetry(IntentExtras2 window, StartupFlowAction step) {
        this.window = new WeakReference<>(window);
        this.step = step;
    }

    public final void refreshSession(boolean networkAvailable) {
        IntentExtras2 extras = window.get();
        if (extras != null && networkAvailable) {
            extras.getSession().refresh();
        }
        step.proceed();
    }
}
