package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Watches the lifecycle of the window an ActivityResultFragment is attached to, from onAttach to
 * onDetach. What it does on the window's events is nowhere in the tree, so it does nothing.
 */
public final class ResultObserver implements DefaultLifecycleObserver {
    public final ActivityResultFragment fragment;

    public ResultObserver(ActivityResultFragment fragment) {
        this.fragment = fragment;
    }
}
