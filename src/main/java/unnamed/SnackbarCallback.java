package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd;

/**
 * The widget window's wait bar callback: once its bar is dismissed, the window no longer holds it,
 * so the next start or resume has no stale bar to dismiss.
 */
public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final WidgetMainWnd wnd;

    public SnackbarCallback(WidgetMainWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public void onDismissed(Snackbar bar, int event) {
        if (wnd.snackbar == bar) {
            wnd.snackbar = null;
        }
    }
}
