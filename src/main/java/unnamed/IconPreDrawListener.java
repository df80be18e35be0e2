/*
 * One-shot pre-draw listener: on the icon view's first pre-draw it unregisters itself, then passes
 * the view to the callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;

public final class IconPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final NativeAdIconView iconView;
    public final SwitchedLambda callback;
    public final ViewTreeObserver observer;

    public IconPreDrawListener(NativeAdIconView nativeAdIconView, ViewTreeObserver viewTreeObserver, SwitchedLambda switchedLambda) {
        this.iconView = nativeAdIconView;
        this.observer = viewTreeObserver;
        this.callback = switchedLambda;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.observer;
        // An observer that is no longer alive cannot be used, so the view's current observer is
        // fetched instead.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = this.iconView.getViewTreeObserver();
        }
        // Removal is attempted only on a live observer, but the callback below runs either way.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        this.callback.invoke(this.iconView);
        // Returning true lets the pending draw go ahead.
        return Boolean.valueOf(true);
    }
}
