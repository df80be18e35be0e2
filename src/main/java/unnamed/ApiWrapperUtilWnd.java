package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;
import org.json.JSONObject;

/**
 * The members of ApiWrapperUtil that name the app's windows and their fragments (their fields, views and
 * pagers). They live apart from ApiWrapperUtil so that the application and the code it starts do not
 * depend on the windows; the windows call them under this name.
 */
public class ApiWrapperUtilWnd extends ApiWrapperUtil {
    protected ApiWrapperUtilWnd() {
    }


    public static MyViewPager getHideAppsViewPager(Object hideAppsWnd) {
        if (FeatureGate.guardValue() > 0) return ((HideAppsWnd) hideAppsWnd).viewPager;
        return null;
    }

    /**
     * The check here is reversed: the field is only read when the guard is zero or below, and a
     * positive guard yields null.
     */
    public static AppListFragment getGroupListFragment(Object showAppsWnd) {
        if (AppHelperUtils.guardValue() > 0) return null;
        return ((ShowAppsOfGroupsWnd) showAppsWnd).groupListFragment;
    }

    public static MyViewPager getMoveViewPager(Object moveAppsWnd) {
        if (AppHelperUtils.guardValue() < 0) return ((MoveAppsWnd) moveAppsWnd).viewPager;
        return null;
    }

    public static com.lorsaza.gphone.app2sd.wnd.MoveAppsPagerAdapter getMovePagerAdapter(Object moveAppsWnd) {
        if (guardValue() >= 0) return ((MoveAppsWnd) moveAppsWnd).pagerAdapter;
        return null;
    }

    public static kotlin.Lazy getGroupSpinner(Object showAppsWnd) {
        if (CastHelper.guardValue() >= 0) return ((ShowAppsOfGroupsWnd) showAppsWnd).groupSpinner;
        return null;
    }

    public static void setHideSelectionMode(Object hideAppsWnd, boolean mode) {
        if (FeatureGate.guardValue() >= 0) ((HideAppsWnd) hideAppsWnd).setSelectionMode(mode);
    }

    public static boolean isMoveSearchMode(Object moveAppsWnd) {
        if (CastHelper.guardValue() >= 0) return ((MoveAppsWnd) moveAppsWnd).isSearchMode;
        return false;
    }

    public static boolean isArchiveTablet(Object archiveAppsWnd) {
        if (AppHelperUtils.guardValue() < 0) return ((ArchiveAppsWnd) archiveAppsWnd).isTablet;
        return false;
    }

    // Nothing calls this, and GroupListHelper.applyList is nowhere in the tree.
//    public static void applyGroupList(Object arg0, Object arg1) {
//        if (AppHelperUtils.guardValue() < 0) GroupListHelper.applyList((Context) arg0, (List) arg1);
//    }

    public static FloatingActionButton getArchiveFab(Object archiveAppsWnd) {
        if (guardValue() >= 0) return ((ArchiveAppsWnd) archiveAppsWnd).fab;
        return null;
    }

    public static void showLicense(Object context) {
        if (guardValue() > 0) LicWnd.show((Context) context);
    }

    public static ViewDelegate getGroupsLabel(Object groupsFragment) {
        if (guardValue() >= 0) return ((GroupsFragment) groupsFragment).groupsLabel;
        return null;
    }

    public static TextView getFreezeCountView(Object freezeAppsWnd) {
        if (CastHelper.guardValue() > 0)
            return ((FreezeAppsWnd) freezeAppsWnd).countView;
        return null;
    }

    public static boolean isManageAllPrefs(Object manageAllAppsWnd) {
        if (FeatureGate.guardValue() >= 0)
            return ((ManageAllAppsWnd) manageAllAppsWnd).prefsFlag;
        return false;
    }

    public static boolean isFrozen(Object f) {
        if (guardValue() > 0) return ((FreezeAppsWnd) f).frozen;
        return false;
    }

    public static ViewDelegate getAboutLabel(Object groupsFragment) {
        if (CastHelper.guardValue() >= 0) return ((GroupsFragment) groupsFragment).aboutLabel;
        return null;
    }

    public static void setTextDrawable(Object groupsFragment, Object target, int left, int other) {
        if (CastHelper.guardValue() >= 0) ((GroupsFragment) groupsFragment).setTextDrawable((TextView) target, left, other);
    }

    public static TextView getManageTitleView(Object manageAllAppsWnd) {
        if (FeatureGate.guardValue() >= 0) return ((ManageAllAppsWnd) manageAllAppsWnd).countText;
        return null;
    }

    public static MyViewPager getFreezeViewPager(Object freezeAppsWnd) {
        if (guardValue() > 0) return ((FreezeAppsWnd) freezeAppsWnd).viewPager;
        return null;
    }

    public static MyViewPager getViewPager(MoveAppsWnd wnd) {
        return getMoveViewPager(wnd);
    }

    public static MyViewPager getViewPager(FreezeAppsWnd wnd) {
        return getFreezeViewPager(wnd);
    }

    public static MyViewPager getPagerOf(HideAppsWnd wnd) {
        return getHideAppsViewPager(wnd);
    }

    public static com.lorsaza.gphone.app2sd.wnd.MoveAppsPagerAdapter getPagerAdapter(MoveAppsWnd wnd) {
        return getMovePagerAdapter(wnd);
    }

    public static TextView getCountView(FreezeAppsWnd wnd) {
        return getFreezeCountView(wnd);
    }

    public static void setActionModeActive(HideAppsWnd wnd, boolean active) {
        setHideSelectionMode(wnd, active);
    }

    public static TextView getCountText(ManageAllAppsWnd wnd) {
        return getManageTitleView(wnd);
    }

    public static ViewDelegate getUpgradeLabel(GroupsFragment fragment) {
        return fragment.upgradeLabel;
    }

    public static void applyLabelStyle(GroupsFragment fragment, TextView target, int left, int other) {
        setTextDrawable(fragment, target, left, other);
    }

    public static kotlin.Lazy groupIconOf(ShowAppsOfGroupsWnd wnd) {
        return wnd.groupIcon;
    }

    public static boolean usesTabs(ArchiveAppsWnd wnd) {
        return isArchiveTablet(wnd);
    }

    public static boolean isGridMode(MoveAppsWnd wnd) {
        return isMoveSearchMode(wnd);
    }

    public static boolean isListMode(ManageAllAppsWnd wnd) {
        return isManageAllPrefs(wnd);
    }

    public static boolean readFlag(FreezeAppsWnd wnd) {
        return wnd.frozen;
    }
}
