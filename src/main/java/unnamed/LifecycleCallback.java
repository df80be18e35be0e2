package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties an ImageLoader to its owner's lifecycle. Kind 1 holds loads back while the owner is paused
 * and lets them run again on resume; kind 0 cancels every load when the owner is destroyed.
 */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final ImageLoader loader;
    public final int kind;

    public LifecycleCallback(ImageLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 1:
                if (event == Lifecycle.Event.ON_PAUSE) {
                    this.loader.pauseRequests();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    this.loader.resumeRequests();
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    this.loader.cancelAll();
                }
        }
    }
}
