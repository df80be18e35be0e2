/*
 * Ties a back-press callback to a reset cycle: onEvent and onReset enable the callback and
 * register it with the activity's back dispatcher unless the shared BackDismissState is active,
 * while handleEvent disables it, detaches it and clears that flag.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public final class BackCallbackBinding extends AbstractEventHandler {
    public final BackPressCallback callback;
    public final androidx.fragment.app.FragmentActivity activity;
    public final BackDismissState shouldIgnoreBackCallback;

    @Override
    public final void onEvent(HandlerEvent event) {
        // The cast throws ClassCastException for any event that is not a ResetEvent; the cast
        // value itself is not used.
        ResetEvent backEvent = (ResetEvent) event;
        onReset();
    }

    @Override
    public final void onReset() {
        OnBackPressedCallback backCallback = this.callback;
        backCallback.setEnabled(true);
        if (!this.shouldIgnoreBackCallback.active) {
            ComponentActivity componentActivity = this.activity;
            // The activity is passed as the lifecycle owner, so the dispatcher drops the callback
            // once the activity is destroyed.
            componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, backCallback);
        }
    }

    @Override
    public final void handleEvent(HandlerEvent event) {
        ResetEvent backEvent = (ResetEvent) event;
        OnBackPressedCallback backCallback = this.callback;
        backCallback.setEnabled(false);
        backCallback.remove();
        // Clearing the flag here lets the next onReset register the callback again.
        this.shouldIgnoreBackCallback.active = false;
    }

    public BackCallbackBinding(BackDismissState booleanHolder, BackPressCallback onBackPressedCallback, androidx.fragment.app.FragmentActivity activity) {
        this.shouldIgnoreBackCallback = booleanHolder;
        this.callback = onBackPressedCallback;
        this.activity = activity;
    }
}
