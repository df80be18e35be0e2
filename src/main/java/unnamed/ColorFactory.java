package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

/**
 * Starts a window's coroutine in its lifecycle scope (cancelled when the window is destroyed).
 */
public final class ColorFactory {
    private ColorFactory() {
    }

    public static Job launch(LifecycleOwner owner, Function2 block) {
        return LifecycleScope.launch(owner, block);
    }

    /** launch under the clear-cache window's name for it (ClearCacheWnd.afterClear's DoTask). */
    public static Job create(LifecycleOwner owner, Function2 block) {
        return launch(owner, block);
    }

    /** Posts a task (BackgroundTask's task form, BatchForceStopAppsWnd's step after its batch) to the window. */
    public static Job post(LifecycleOwner owner, BackgroundTask task) {
        return launch(owner, task.getBody());
    }
}
