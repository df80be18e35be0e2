package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupConfWnd;

/**
 * Watches the group widget config window's name box: each edit goes into the config through the
 * window's refreshViews (which only saves when it runs nested).
 */
public final class ConfWndTextWatcher implements TextWatcher {
    public final WidgetGroupConfWnd wnd;
    public final byte kind;

    public ConfWndTextWatcher(WidgetGroupConfWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        wnd.refreshViews();
    }
}
