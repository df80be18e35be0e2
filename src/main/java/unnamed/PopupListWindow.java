package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * A popup that shows a list: the popup, the main-thread handler its resize runs on, and that
 * resize (ScrollListener kind 0 runs it at once when the list starts to scroll).
 */
public final class PopupListWindow {
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PopupResizeRunnable resizePopupRunnable = new PopupResizeRunnable(this);

    public PopupListWindow(PopupWindow popup) {
        this.popup = popup;
    }
}
