package unnamed;

import android.widget.CompoundButton;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

/**
 * The fast-mode check box of a batch window (kind 1). Fast mode follows the box, but while a
 * licence is required and no auto access session is pending it stays off: the box is cleared and
 * the licence window is offered, as the window does on a fresh start.
 */
public final class AutoAccessCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AdFragmentBase wnd;
    public final AppState state;
    public final byte kind;

    public AutoAccessCheckListener(AdFragmentBase wnd, AppState state, byte kind) {
        this.wnd = wnd;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind != 1) {
            return;
        }
        if (isChecked && state.licenseRequired.get() && !state.acsPending.get()) {
            button.setChecked(false);
            LicWnd.showIfNeeded(wnd);
            return;
        }
        AutoAccessSrvc.setFastMode(wnd, isChecked);
    }
}
