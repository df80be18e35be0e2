package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a window's handler (WeakHandler) to the window's lifecycle: made with the host, it watches
 * it, and when the host is destroyed the handler drops its messages and its reference.
 */
public final class LifecycleBinder implements DefaultLifecycleObserver {
    public final WeakHandler handler;

    public LifecycleBinder(LifecycleOwner host, WeakHandler handler) {
        this.handler = handler;
        host.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        handler.release();
    }
}
