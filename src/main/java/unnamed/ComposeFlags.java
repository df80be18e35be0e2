package unnamed;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Base of the windows whose content is set with ComposeHost.setContent (PrefsWnd,
 * BatchTaskPrefsWnd, AboutWnd): a blBaseGgFrgWnd with the app's ad manager, which a subclass may
 * replace by overriding CreateAdManager. A page that hosts a preference screen (a PrefScreenHost)
 * hands its controller to the screen's HostFragment through the window.
 */
public abstract class ComposeFlags extends blBaseGgFrgWnd implements PrefScreenHost {
    /** The window's content, as ComposeHost.setContent set it. */
    public ComposeKey content;

    @Override
    public AdManager CreateAdManager() {
        return new AdManager();
    }

    public AdManager getAdManager() {
        return GetAdManager();
    }

    @Override
    public PreferenceController getPrefHost() {
        return content != null && content.block instanceof PrefScreenHost ? ((PrefScreenHost) content.block).getPrefHost() : null;
    }
}
