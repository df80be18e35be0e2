package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Extends BackCallbackRegistrar and overrides createBackCallback to
 * return a BackAnimationCallback wrapping the incoming BackEventData.
 */
public final class BackInvokedCallbackProvider extends BackCallbackRegistrar {

    /**
     * Each call returns a new callback bound to this registrar and the given event.
     */
    @Override
    public final OnBackInvokedCallback createBackCallback(BackEventData event) {
        return new BackAnimationCallback(this, event);
    }
}
