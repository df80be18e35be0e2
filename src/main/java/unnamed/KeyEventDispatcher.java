/*
 * Lets androidx key-event dispatch hand each KeyEvent to a ProgressDialog and returns whatever
 * handleKeyEvent reports as consumed.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements androidx.core.view.KeyEventDispatcher.Component {

    public final ProgressDialog delegate;

    public KeyEventDispatcher(ProgressDialog progressDialog) {
        this.delegate = progressDialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.handleKeyEvent(keyEvent);
    }
}
