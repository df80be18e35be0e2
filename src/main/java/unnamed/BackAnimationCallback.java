/*
 * Adapts the platform back-animation callback to a BackEventData target. Start, progress and
 * cancel reach the target only while the provider's callback field is non-null, while invoke is
 * always forwarded. Each platform BackEvent is wrapped in a BackEventCompat before it is passed
 * on.
 */
package unnamed;

import android.window.BackEvent;
import androidx.activity.BackEventCompat;
import android.window.OnBackAnimationCallback;

public final class BackAnimationCallback implements OnBackAnimationCallback {
    public final BackInvokedCallbackProvider provider;
    public final BackEventData callback;

    public BackAnimationCallback(BackInvokedCallbackProvider provider, BackEventData backEventData) {
        this.provider = provider;
        this.callback = backEventData;
    }

    public final void onBackCancelled() {
        if (this.provider.callback != null) {
            this.callback.cancel();
        }
    }

    /**
     * This is the only callback without the provider check, so a completed back gesture always
     * reaches the target.
     */
    public final void onBackInvoked() {
        this.callback.invoke();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.provider.callback != null) {
            this.callback.progress(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.provider.callback != null) {
            this.callback.start(new BackEventCompat(backEvent));
        }
    }
}
