/*
 * Supplies one of three views from the window by resource id, picked by index: 0 and 1 each name
 * one id, and every other index falls back to the third.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsConfWnd;

public final class ViewSupplier implements Supplier2 {
    public final int index;
    public final WidgetFindAppsConfWnd wnd;

    public ViewSupplier(WidgetFindAppsConfWnd wnd, int index) {
        this.index = index;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.wnd.requireView(2131297666);
            case 1:
                return this.wnd.requireView(2131296460);
            default:
                return this.wnd.requireView(2131296456);
        }
    }
}
