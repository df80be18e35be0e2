/*
 * Static pass-throughs that read fields of window and fragment objects or call one of their
 * methods, returning each value as stored with no check. As a subclass it also exposes every
 * static member of FeatureGate under this class's name.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import androidx.core.content.ContextCompat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsPagerAdapter;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.zip.ZipEntry;

/**
 * The members of FeatureGate that name the app's windows and their fragments (their fields, views and
 * pagers). They live apart from FeatureGate so that the application and the code it starts do not
 * depend on the windows; the windows call them under this name.
 */
public class FeatureGateWnd extends FeatureGate {
    /**
     * Every member below is static, so instances are never needed; the protected constructor keeps
     * the class open to subclassing.
     */
    protected FeatureGateWnd() {
    }


    /**
     * Hands the view id and color straight to the fragment, which does the tinting itself.
     */
    public static void tintCompoundIcon(GroupsFragment fragment, int viewId, int color) {
        fragment.tintCompoundDrawable(viewId, color);
    }

    /**
     * This getter and the three below it read the fragment's fields directly, so they return
     * whatever the fragment last stored there.
     */
    public static ViewDelegate getManageLabel(GroupsFragment fragment) {
        return fragment.manageLabel;
    }

    public static ViewDelegate getMoveLabel(GroupsFragment fragment) {
        return fragment.moveLabel;
    }

    public static ViewDelegate getAboutLabel(GroupsFragment fragment) {
        return fragment.aboutLabel;
    }

    public static ViewDelegate getAdPanel(GroupsFragment fragment) {
        return fragment.adPanel;
    }

    /**
     * Returns the Lazy itself; the spinner is not created until a caller asks for its value.
     */
    public static kotlin.Lazy sortSpinnerOf(ShowAppsOfGroupsWnd wnd) {
        return wnd.sortSpinner;
    }

    public static int currentTabOf(ShowAppsOfGroupsWnd wnd) {
        return wnd.currentTab;
    }

    public static void updateSpinnerVisibility(ShowAppsOfGroupsWnd wnd) {
        wnd.updateSpinnerVisibility();
    }

    public static FreezeAppsPagerAdapter getPagerAdapter(FreezeAppsWnd wnd) {
        return wnd.pagerAdapter;
    }

    /**
     * FreezeAppsWnd and HideAppsWnd each keep their own fab field; this getter and getFabOf each
     * read the one of their own window.
     */
    public static FloatingActionButton getFab(FreezeAppsWnd wnd) {
        return wnd.fab;
    }

    public static FloatingActionButton getFabOf(HideAppsWnd wnd) {
        return wnd.fab;
    }
}
