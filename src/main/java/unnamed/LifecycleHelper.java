package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Keeps the fragment it was made for, so the fragment's handlers reach it back.
 */
public final class LifecycleHelper {
    public final Fragment fragment;

    public LifecycleHelper(Fragment fragment) {
        this.fragment = fragment;
    }
}
