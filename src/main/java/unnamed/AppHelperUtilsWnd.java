package unnamed;

import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.viewpager.widget.ViewPager;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsPagerAdapter;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import org.json.JSONObject;

/**
 * The members of AppHelperUtils that name the app's windows and their fragments (their fields, views and
 * pagers). They live apart from AppHelperUtils so that the application and the code it starts do not
 * depend on the windows; the windows call them under this name.
 */
public class AppHelperUtilsWnd extends AppHelperUtils {
    protected AppHelperUtilsWnd() {
    }


    public static TextView getCountViewFromHide(Object wnd) {
        return guardValue() < 0 ? ((HideAppsWnd) wnd).countView : null;
    }

    // Nothing calls this, and the groups window holds no lazyState anywhere in the tree.
//    public static LazyState getLazyStateOfGroups(Object wnd) {
//        return GuardCheck.guardValue() > 0 ? ((ShowAppsOfGroupsWnd) wnd).lazyState : null;
//    }

    public static void showLicense(Object context) {
        if (guardValue() <= 0) {
            LicWnd.show((Context) context);
        }
    }

    // Nothing calls this, and CoroutineStateLambda holds no burst anywhere in the tree.
//    public static Object getBurst(Object coroutine) {
//        return guardValue() < 0 ? ((CoroutineStateLambda) coroutine).burst : null;
//    }

    public static String getLicPrefName() {
        return guardValue() < 0 ? LicWnd.prefName : null;
    }

    public static MyPagerSlidingTabStrip getTabStripFromHide(Object wnd) {
        return GuardState.guardValue() > 0 ? ((HideAppsWnd) wnd).tabStrip : null;
    }

    public static MyPagerSlidingTabStrip getTabStripFromArchive(Object wnd) {
        return CastHelper.guardValue() >= 0 ? ((ArchiveAppsWnd) wnd).tabStrip : null;
    }

    // Nothing calls this, and the chart slot (pieChart) is nowhere in the tree.
//    public static ChartView getPieChart(Object slot) {
//        return GuardState.guardValue() >= 0 ? ((ChartSlot) slot).pieChart : null;
//    }

    public static HideAppsPagerAdapter getPagerAdapterFromHide(Object wnd) {
        return GuardState.guardValue() >= 0 ? ((HideAppsWnd) wnd).selection : null;
    }

    public static boolean isSelectingMode(Object wnd) {
        return GuardCheck.guardValue() >= 0 ? ((HideAppsWnd) wnd).isSelecting : false;
    }

    public static kotlin.Lazy getGroupSpinnerAdapter(Object wnd) {
        return GuardState.guardValue() >= 0 ? ((ShowAppsOfGroupsWnd) wnd).groupSpinnerAdapter : null;
    }

    public static MyPagerSlidingTabStrip getTabStripFromFreeze(Object wnd) {
        return GuardCheck.guardValue() >= 0 ? ((FreezeAppsWnd) wnd).tabStrip : null;
    }

    // Nothing calls this, and the chart slot (secondaryChart) is nowhere in the tree.
//    public static ChartView getSecondaryChart(Object slot) {
//        return CastHelper.guardValue() > 0 ? ((ChartSlot) slot).secondaryChart : null;
//    }

    // CoroutineStateLambda stays out of the build (nothing constructs it; its bodies need classes held nowhere): its accessors with it.
//    public static Object getCapturedFirst(CoroutineStateLambda lambda) {
//        return lambda.capturedFirst;
//    }

//    public static byte getResumeState(CoroutineStateLambda lambda) {
//        return getCurrentState(lambda);
//    }

    public static MyPagerSlidingTabStrip getTabStrip(FreezeAppsWnd wnd) {
        return getTabStripFromFreeze(wnd);
    }

    public static MyPagerSlidingTabStrip getTabStrip(HideAppsWnd wnd) {
        return getTabStripFromHide(wnd);
    }

    public static MyPagerSlidingTabStrip getTabStrip(MoveAppsWnd wnd) {
        return wnd.tabStrip;
    }

    public static TextView getCountView(HideAppsWnd wnd) {
        return getCountViewFromHide(wnd);
    }

    public static HideAppsPagerAdapter getSelection(HideAppsWnd wnd) {
        return getPagerAdapterFromHide(wnd);
    }

    public static void setActionModeActive(FreezeAppsWnd wnd, boolean active) {
        setFreezeSelectionMode(wnd, active);
    }

    public static ViewDelegate getFreezeLabel(GroupsFragment fragment) {
        return fragment.freezeLabel;
    }

    public static ViewDelegate getAdIconView(GroupsFragment fragment) {
        return fragment.adIconView;
    }

    public static kotlin.Lazy filterIconOf(ShowAppsOfGroupsWnd wnd) {
        return wnd.filterIcon;
    }

    // The groups window's static key (getGroupsTag) as the windows' drawer handlers and the
    // groups window read it before that window starts.
    public static String prepareNavigation() {
        return getGroupsTag();
    }

    public static String fixNavigationCrash() {
        return getGroupsTag();
    }

    public static String clearCache() {
        return getGroupsTag();
    }

    public static String getGroupsHelper() {
        return getGroupsTag();
    }

    public static String getGroupsWndCompanion() {
        return getGroupsTag();
    }

    public static String launchExtraKey() {
        return getGroupsTag();
    }

    public static boolean isPrefEnabled(HideAppsWnd wnd) {
        return isSelectingMode(wnd);
    }

    public static String getGroupsTag() {
        return GuardCheck.guardValue() > 0 ? ShowAppsOfGroupsWnd.tag : null;
    }

    // CoroutineStateLambda stays out of the build (nothing constructs it; its bodies need classes held nowhere): its accessors with it.
//    public static byte getCurrentState(Object coroutine) {
//        return GuardState.guardValue() >= 0 ? ((CoroutineStateLambda) coroutine).resumeState : (byte) 0;
//    }

    public static void setFreezeSelectionMode(Object wnd, boolean selecting) {
        if (guardValue() <= 0) {
            ((FreezeAppsWnd) wnd).setFrozen(selecting);
        }
    }

    public static boolean getCachedApk(Object wnd) {
        return guardValue() < 0 ? ((LicWnd) wnd).apk : false;
    }
}
