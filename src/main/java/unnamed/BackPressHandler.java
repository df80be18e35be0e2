package unnamed;

import android.webkit.WebView;

// Its settings field is held nowhere; see kind 0
// import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.wnd.AboutWndHelper;

public final class BackPressHandler extends Gate {
    public final int kind;
    public final Object target;

    public BackPressHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean isOpen() {
        int i = this.kind;
        boolean z = false;
        Object obj = this.target;
        switch (i) {
            // Kind 0: nothing constructs it; AppOptsWnd holds no settings field (held nowhere).
            // case 0:
                // AppOptsWnd appOptsWnd = (AppOptsWnd) obj;
                // if (appOptsWnd.settings != null) {
                    // // Dereferences the manager instance, so a null instance throws here.
                    // InterstitialAdManager.getInstance().getClass();
                    // // Consumes the press only when settings exist, the activity is idle and an ad
                    // // was actually shown.
                    // if (InterstitialAdManager.isActivityIdle(appOptsWnd) && InterstitialAdManager.getInstance().showAd(appOptsWnd)) {
                        // z = true;
                    // }
                // }
                // return z;
            case 1:
                WebView webView = ((AboutWndHelper) obj).webView;
                // Steps back through the WebView history while possible. At its start nothing is
                // consumed.
                if (webView.canGoBack()) {
                    webView.goBack();
                    z = true;
                }
                return z;
            case 2:
                ((BaseDialogActivity) obj).Dismiss(null);
                return true;
            case 3:
                return ((blBaseGgFrgWnd) obj)._OnBackPressed();
            default:
                // The bar kind (ComponentHolder.showSnackbar): its bar manager (the lock check and the state change) is held nowhere.
                // Action action = (ActionHolder) ((TargetHolder) obj).actionHolder;
                // MultiModeHolder manager = MultiModeHolder.getInstance();
                // DelegateHolder3 callback = action.delegateHolder;
                // // The lock check reads shared state, so it runs under the manager's primary
                // // monitor. The state change afterwards happens outside it.
                // synchronized (manager.primary) {
                    // z = manager.isCurrentLocked(callback);
                // }
                // if (z) {
                    // ((ActionHolder) ((TargetHolder) obj).actionHolder).setState(3);
                    // return true;
                // }
                // return false;
                return false;
        }
    }
}
