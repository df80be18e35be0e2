package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * ShowAppsOfGroupsWnd's helpers: its mask (held nowhere in the tree, so 0), its layout token, the
 * lazily found views of the window, and showing or hiding its action bar icons and spinners.
 */
public final class GroupWndHelper {
    public static int modeMask = 0;

    private GroupWndHelper() {
    }

    /** The number a token stands for (the tokens are boxed numbers). */
    public static int tokenValue(Object token) {
        return CastHelper.toInt(token);
    }

    /** The window's layout token: held nowhere in the tree, so 0. */
    public static Object layoutToken() {
        return 0;
    }

    public static kotlin.Lazy groupSpinnerOf(ShowAppsOfGroupsWnd wnd) {
        return wnd.groupSpinner;
    }

    public static kotlin.Lazy refreshLayoutOf(ShowAppsOfGroupsWnd wnd) {
        return wnd.refreshLayout;
    }

    public static void setIconShown(ImageView icon, boolean shown) {
        icon.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void setSpinnerShown(Spinner spinner, boolean shown) {
        spinner.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Offers to pin the widget of the given provider (PinAppWidgetRequest: once, where the
     * launcher supports it and none is placed yet), in the window's lifecycle scope.
     */
    public static void suggestWidget(blBaseGgFrgWnd wnd, Class receiver) {
        GeneratedBase.launch(LifecycleScope.getLifecycleScope(wnd), null, 0, new PinAppWidgetRequest(wnd, receiver, null), 3);
    }
}
