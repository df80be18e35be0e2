/*
 * Per-activity hooks that run after an activity starts or resumes, updating the process lifecycle
 * owner.
 */
package unnamed;

import android.app.Activity;

// Post-started / post-resumed callbacks registered for each created activity.
public final class PostActivityCallbacks extends ActivityCallbacksBase {
    final ProcessLifecycleOwner owner;

    public PostActivityCallbacks(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        owner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        ProcessLifecycleOwner o = owner;
        o.startedCounter++;
        // Only a start that makes the counter reach 1 after a stop was sent raises ON_START. For
        // example, counter 0 to 1 with stopSent true dispatches it and clears the flag.
        if (o.startedCounter == 1 && o.stopSent) {
            o.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            o.stopSent = false;
        }
    }
}
