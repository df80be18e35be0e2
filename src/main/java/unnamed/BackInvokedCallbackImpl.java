package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Back callback that hands the back to its target. Kind 1: the target is a BackEventData.
 */
public final class BackInvokedCallbackImpl implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        ((BackEventData) target).invoke();
    }
}
