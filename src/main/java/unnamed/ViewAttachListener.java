package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * The insets listener of a window's root view: hands each insets pass to the window, which applies
 * it to its extra spaces, and passes the insets on unchanged.
 */
public final class ViewAttachListener implements OnApplyWindowInsetsListener {
    public final blBaseGgFrgWnd wnd;

    public ViewAttachListener(blBaseGgFrgWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return blBaseGgFrgWnd.ApplyWindowInsetsToRootView(wnd, v, insets);
    }
}
