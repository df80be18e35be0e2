package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

/**
 * Registers a back-press callback on a window: the gate sees each back press first; when it
 * does not take it, the press goes on to the window's other handlers (in the end the window
 * closes). The callback lives as long as the window's lifecycle.
 */
public final class BackPressRegistry {
    private BackPressRegistry() {
    }

    public static BackPressCallback register(FragmentActivity activity, boolean enabled, Gate gate) {
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        BackPressCallback callback = new BackPressCallback(enabled, gate, dispatcher::onBackPressed, activity);
        dispatcher.addCallback(activity, callback);
        return callback;
    }
}
