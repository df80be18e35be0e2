/*
 * Forwards a view's focus changes to one of two delegate kinds chosen by kind: kind 0 recomputes
 * an icon state and applies it, while any other kind tracks focus on a toggle delegate.
 */
package unnamed;

import android.view.View;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final FocusDelegate target;

    public FocusDispatcher(FocusDelegate focusable, int kind) {
        this.kind = kind;
        this.target = focusable;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                IconFocusDelegate iconDelegate = (IconFocusDelegate) target;
                iconDelegate.applyIconState(iconDelegate.computeIconState());
                return;
            default:
                // The focus flag is stored before refreshState runs so the refresh sees the new
                // value; on focus loss the toggle is also unchecked and its pendingRefresh flag
                // cleared.
                ToggleFocusDelegate toggleDelegate = (ToggleFocusDelegate) target;
                toggleDelegate.hasFocus = hasFocus;
                toggleDelegate.refreshState();
                // if does not have focus
                if (!hasFocus) {
                    toggleDelegate.setChecked(false);
                    toggleDelegate.pendingRefresh = false;
                }
        }
    }
}
