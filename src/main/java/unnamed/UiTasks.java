package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

/**
 * Posts a coroutine body to a window: it starts in the window's lifecycle scope and is cancelled
 * when the window is destroyed.
 */
public final class UiTasks {
    private UiTasks() {
    }

    public static Job post(LifecycleOwner owner, Function2 block) {
        return LifecycleScope.launch(owner, block);
    }
}
