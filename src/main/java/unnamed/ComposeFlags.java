package unnamed;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Base of the windows whose content is set with ComposeHost.setContent (PrefsWnd,
 * BatchTaskPrefsWnd, AboutWnd): a blBaseGgFrgWnd with the app's ad manager, which a subclass may
 * replace by overriding CreateAdManager.
 */
public abstract class ComposeFlags extends blBaseGgFrgWnd {

    @Override
    public AdManager CreateAdManager() {
        return new AdManager();
    }

    public AdManager getAdManager() {
        return GetAdManager();
    }
}
