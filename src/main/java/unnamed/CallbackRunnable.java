package unnamed;

// Kind 0 only (kept as a comment)
//import ads_mobile_sdk.od;
//import ads_mobile_sdk.y42;

import android.content.pm.PackageStats;

/**
 * `type` selects the action. Any value other than 0, 1 or 2 delivers `second` as an error to
 * `first`.
 */
public final class CallbackRunnable extends AbstractTask
{
    public final byte type;
    public final Object first;
    public final Object second;
    
    public CallbackRunnable(final Object first, final Object second, final byte type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void execute() {
        switch (this.type) {
            default: {
                // Nothing constructs CallbackRunnable with its (first, second, type) constructor; this body needs CallbackError, held nowhere.
                // ((TaskCallback)this.first).onError((CallbackError)this.second);
                // return;
                break;
            }
            case 2: {
                // Kind 2: nothing constructs it; its body needs CacheInfo, held nowhere.
                // ((CacheInfo)this.first).statsListener.onStatsReady((PackageStats)this.second, true);
                // return;
                break;
            }
            case 1: {
                // Kind 1: nothing constructs it; its body needs AttemptTracker, CallbackError and AttemptListener, held nowhere.
                // final AttemptTracker tracker = (AttemptTracker)this.first;
                // final CallbackError error = (CallbackError)this.second;
                // TaskDispatcher.updateCounter(true, false);
                // // Setting attempts to the maximum marks the tracker as exhausted. Clearing the
                // // listener afterwards ensures a failure is delivered at most once.
                // tracker.attempts = tracker.maxAttempts;
                // final AttemptListener listener = tracker.listener;
                // if (listener != null) {
                    // listener.onFailed(error);
                // }
                // tracker.listener = null;
                // return;
                break;
            }
            case 0: {
                // Kind 0: nothing constructs it; its body needs AttemptTracker and the ads SDK's y42/od, held nowhere.
                // final AttemptTracker tracker = (AttemptTracker)this.first;
                // final y42 request = (y42)this.second;
                // final byte maxAttempts = tracker.maxAttempts;
                // // The retry flag is computed before the increment. For example, with max 3 and
                // // attempts 2 the flag is true, and attempts then becomes 3.
                // TaskDispatcher.updateCounter(false, maxAttempts > 1 && tracker.attempts < maxAttempts);
                // ++tracker.attempts;
                // final od c = request.c;
                // final DelegatedProperty property = y42.q[0];
                // (c).setValue(tracker);
                // final AttemptListener listener = tracker.listener;
                // if (listener != null) {
                    // final RetryEvent event = new RetryEvent();
                    // event.source = request;
                    // listener.onRetry(event);
                // }
                // return;
                break;
            }
        }
    }
}
