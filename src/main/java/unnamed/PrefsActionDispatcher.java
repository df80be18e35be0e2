/*
 * Runs one of three actions on the preferences window, picked by the byte it was built with: a
 * notification check for channel "large_cache" or "move_apps", or closing the window.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

public final class PrefsActionDispatcher implements ClickHandler {
    public final byte variant;
    public final PrefsWnd prefsWnd;

    public PrefsActionDispatcher(PrefsWnd prefsWnd, byte b) {
        this.variant = b;
        this.prefsWnd = prefsWnd;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PrefsWnd prefsWnd = this.prefsWnd;
                NotificationChecker.check(prefsWnd, prefsWnd, NotificationSettings.forChannel(prefsWnd, "large_cache"), -1);
                break;
            case 1:
                PrefsWnd prefsWnd2 = this.prefsWnd;
                NotificationChecker.check(prefsWnd2, prefsWnd2, NotificationSettings.forChannel(prefsWnd2, "move_apps"), -1);
                break;
            // Any byte other than 0 or 1, negative ones included, finishes the window.
            default:
                String tag = PrefsWnd.TAG;
                this.prefsWnd.finish();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
