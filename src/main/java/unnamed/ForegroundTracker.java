/*
 * Watches activity lifecycle events: on a pause it may start one background task, and on a resume
 * it drains the shared PendingResumeCallbacks queue. Only the pause and resume hooks have bodies.
 * Both hooks lock the queue by synchronizing on the list itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set just before the task launches and never cleared here, so every later pause returns at
     * once.
     */
    public boolean hasPrompted;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ArrayList arrayList = PendingResumeCallbacks.items;
        if (this.hasPrompted) {
            return;
        }
        BaseApplication baseApplication = BaseApplication.instance;
        BaseApplication app = ContextUtils.getApplication();
        app.refreshStats();
        if (app.sessionCount < 20) {
            return;
        }
        // Only about half of the eligible pauses start the task.
        if (((int) (SystemClock.elapsedRealtime() % 100)) > 50) {
            return;
        }
        this.hasPrompted = true;
        AdSizeFactory.launch(CoroutineDispatcher2.instance, null, 0, new BackgroundTaskLambda(2, null), 3);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ArrayList arrayList = PendingResumeCallbacks.items;
        if (!ActivityUtils2.isActivityResumed(activity)) {
            return;
        }
        ArrayList arrayList2 = PendingResumeCallbacks.items;
        List unmodifiableList;
        // The queue is copied and cleared under the lock, and the callbacks run afterwards outside
        // it. A callback can therefore add to the queue without changing the list being iterated.
        synchronized (arrayList2) {
            unmodifiableList = Collections.unmodifiableList(new ArrayList(arrayList2));
            PendingResumeCallbacks.items.clear();
        }
        for (Object item : unmodifiableList) {
            UnaryFunction callback = (UnaryFunction) item;
            // Resumed state is checked again for each callback, because earlier callbacks run
            // first and may change it.
            if (ActivityUtils2.isActivityResumed(activity)) {
                callback.invoke(activity);
                continue;
            }
            // The activity went away meanwhile: queue the callback again.
            ArrayList pending = PendingResumeCallbacks.items;
            synchronized (pending) {
                pending.add(callback);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
