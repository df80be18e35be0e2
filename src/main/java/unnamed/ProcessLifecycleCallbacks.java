/*
 * Process-wide activity callbacks that keep the lifecycle owner's started and resumed counts. Each
 * activity gets its own PostActivityCallbacks in pre-create, which counts starts and resumes;
 * stops and pauses are counted down here. ON_STOP and the delayed pause are raised from these
 * decrements.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

// Activity callbacks that keep the process-wide lifecycle owner's counters up to date.
public final class ProcessLifecycleCallbacks extends ActivityCallbacksBase {
    final ProcessLifecycleOwner owner;

    public ProcessLifecycleCallbacks(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Before API 29 the report fragment forwards the activity events to the owner.
        if (Build.VERSION.SDK_INT < 29) {
            int token = ReportFragment.classToken;
            ((ReportFragment) activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).processListener = owner.initializationListener;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Registering on the activity in pre-create attaches the post-start and post-resume hooks
        // before that activity starts.
        Api29Helper.registerActivityLifecycleCallbacks(activity, new PostActivityCallbacks(owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ProcessLifecycleOwner o = owner;
        // ON_STOP is sent only when the last started activity stops and a pause was already sent.
        // Setting stopSent lets the next first start send ON_START.
        if (--o.startedCounter == 0 && o.pauseSent) {
            o.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            o.stopSent = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ProcessLifecycleOwner o = owner;
        if (--o.resumedCounter == 0) {
            // When no activity remains resumed, the pause is not handled at once;
            // delayedPauseRunnable is posted to run after 700 ms.
            o.handler.postDelayed(o.delayedPauseRunnable, 700L);
        }
    }
}
