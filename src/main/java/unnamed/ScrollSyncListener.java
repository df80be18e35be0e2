/*
 * Scroll listener that captures a layout, a locator, a tag, window layout params, an int, an
 * updater and a WindowManager when it is built. On every scroll change of the observed view tree,
 * it passes all seven stored values unchanged to the static method pg1.a. It keeps no state of its
 * own beyond these final fields.
 */
package unnamed;

import ads_mobile_sdk.pg1;
import ads_mobile_sdk.pu0;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View layout;
    public final pu0 locator;
    public final String tag;
    public final WindowManager.LayoutParams params;
    public final int gravity;
    public final pg1 updater;
    public final WindowManager manager;

    public ScrollSyncListener(FrameLayout frameLayout, pu0 locator, String str, WindowManager.LayoutParams layoutParams, int i, pg1 updater, WindowManager windowManager) {
        this.layout = frameLayout;
        this.locator = locator;
        this.tag = str;
        this.params = layoutParams;
        this.gravity = i;
        this.updater = updater;
        this.manager = windowManager;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        pg1.a(this.layout, this.locator, this.tag, this.params, this.gravity, this.updater, this.manager);
    }
}
