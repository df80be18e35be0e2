/*
 * Watches one activity's lifecycle and, once that activity has been destroyed without a start,
 * posts a callback when a pausing activity with the same hash code matches. The constructor keeps
 * a strong reference and the hash. onActivityDestroyed drops the reference and sets destroyed, and
 * onActivityStarted on the same instance sets started. onActivityPaused then does the check.
 * pendingToken is set from outside and is the token that a pause must match.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLeakGuard
    implements Application.ActivityLifecycleCallbacks
{

    public Activity trackedActivity;
    /**
     * Kept apart from trackedActivity because that reference is nulled on destroy, which leaves
     * the hash as the only link to the original instance.
     */
    public final int activityHash;
    public boolean destroyed = false;
    public Object pendingToken;
    public boolean started;
    public boolean leakReported;

    public ActivityLeakGuard(Activity activity)
    {
        started = false;
        leakReported = false;
        trackedActivity = activity;
        activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
        if (trackedActivity == activity)
        {
            trackedActivity = null;
            destroyed = true;
        }
    }

    /**
     * Posts only when the token read for the paused activity is the very object held in
     * pendingToken. Setting leakReported and clearing the token afterwards stops any second post.
     */
    @Override
    public final void onActivityPaused(Activity activity)
    {
        if (!destroyed || leakReported || started)
        {
            return;
        }
        Object expectedToken = pendingToken;
        try
        {
            Object token = RecreateHelper.tokens.get(activity);
            if (token != expectedToken)
            {
                return;
            }
            if (activity.hashCode() == activityHash)
            {
                Object holder = RecreateHelper.holders.get(activity);
                RecreateHelper.handler.postAtFrontOfQueue(new CallbackRunnable(2, holder, token));
                leakReported = true;
                pendingToken = null;
            }
        }
        catch (Throwable throwable)
        {
            // failures while reading the activity state are ignored
        }
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        if (trackedActivity == activity)
        {
            started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity)
    {
    }
}
