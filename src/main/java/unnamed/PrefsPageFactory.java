package unnamed;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

/**
 * The settings window's Compose content: the window and the page it opens at (PrefsWnd's
 * start-page extra, 1 when absent).
 */
public final class PrefsPageFactory {
    public final PrefsWnd wnd;
    public final int startPage;
    public final byte type;

    public PrefsPageFactory(PrefsWnd wnd, int startPage, byte type) {
        this.wnd = wnd;
        this.startPage = startPage;
        this.type = type;
    }
}
