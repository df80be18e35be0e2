package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * A 1x1 dp view added to a window's root: when the window's configuration changes it reports the
 * window size class again to the window.
 */
public final class WindowSizeClassView extends View {
    public final blBaseGgFrgWnd wnd;

    public WindowSizeClassView(blBaseGgFrgWnd wnd) {
        super(wnd);
        this.wnd = wnd;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        blBaseGgFrgWnd._SetupWindowSizeClassChangedListener$_CallWindowSizeClassChangedListener(wnd);
    }
}
