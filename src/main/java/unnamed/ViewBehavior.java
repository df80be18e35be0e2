package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes room for the system bars on a fragment's view: each time the view's owner starts, the
 * applier joins the host window's toolbar padding (AppCacheContinuation kind 15).
 */
public final class ViewBehavior {
    private ViewBehavior() {
    }

    public static void apply(Fragment fragment, EdgeInsetsApplier applier) {
        LifecycleScope.repeatOnLifecycle(fragment.getViewLifecycleOwner(), LifecycleState.STARTED, new AppCacheContinuation(fragment, applier, null, 15));
    }
}
