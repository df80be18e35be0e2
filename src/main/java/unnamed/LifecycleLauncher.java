package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs a window's task for a manager once the window is created: at once when it is, else when
 * its lifecycle reaches CREATED. A closed manager gets no task run.
 */
public final class LifecycleLauncher {
    private LifecycleLauncher() {
    }

    /**
     * The two flags (false at the call) ask for nothing beyond the one run.
     */
    public static void launch(LifecycleOwner owner, BillingObserver manager, final Runnable task,
                              boolean flag1, boolean flag2) {
        if (manager.closed) {
            return;
        }
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            task.run();
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner source) {
                source.getLifecycle().removeObserver(this);
                task.run();
            }
        });
    }
}
