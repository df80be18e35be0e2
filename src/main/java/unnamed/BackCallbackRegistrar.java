package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * Registers and unregisters a back callback on a view's {@link OnBackInvokedDispatcher}.
 */
public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    /**
     * Unregisters previously registered `callback` from the `view`'s `OnBackInvokedDispatcher`.
     *
     * @param view A `View` that is attached to window.
     */
    public void unregisterBackCallback(View view) {
        // No-op when nothing is registered; the field is cleared only if a dispatcher is found, so
        // a view with none leaves it set.
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
                callback = null;
            }
        }
    }

    /**
     * Registers a `callback` to the `view`'s `OnBackInvokedDispatcher`.
     *
     * @param backEvent The source the callback is created for.
     * @param view A `View` that is attached to window.
     * @param highPriority `true` if the callback should be added on higher priority.
     * @see #unregisterBackCallback(View)
     */
    public void registerBackCallback(BackEventData backEvent, View view, boolean highPriority) {
        // At most one callback is registered at a time; later calls are ignored until
        // unregistering clears the field.
        if (callback == null) {
            final OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(
                    highPriority
                            ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
                            : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    callback = createBackCallback(backEvent));
            }
        }
    }

    public OnBackInvokedCallback createBackCallback(BackEventData backEvent) {
        // A null backEvent throws NullPointerException here, before anything is registered.
        return new BackInvokedCallbackImpl(1, Objects.requireNonNull(backEvent));
    }
}
