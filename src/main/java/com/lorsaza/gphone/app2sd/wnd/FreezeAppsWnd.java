/*
 * Runs the freeze-apps screen: an activity that hosts a pager of app-list fragments, a count label
 * in the action bar, an options menu, a navigation drawer and ad hooks. Most of the static helpers
 * wrap one call behind a guard that compares a value from FeatureGate, CastHelper, ApiWrapperUtil
 * or AppHelperUtils with zero. When the guard fails they skip the call or return null, false or 0.
 * onCreate must run first, because it assigns the view and adapter fields that the later callbacks
 * and the nested fragment read. Menu handlers flip stored preferences through saveString, copy the
 * new values into the current ManageAllAppsFrg and ask it to refresh.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FeatureGate;
import unnamed.LoadingListener;
import unnamed.AppMenuActivity;
import unnamed.ResIds;
import unnamed.BaseAppsFrg;
import unnamed.MenuUtil;
import unnamed.Messages;
import unnamed.ApiWrapperUtilWnd;
import unnamed.AppHelperUtilsWnd;
import unnamed.FeatureGateWnd;
import unnamed.ActionMenuListener;
import unnamed.BaseActivity;
import androidx.appcompat.app.ActionBar;
import unnamed.DisplayUtils;
import unnamed.ConfigHolder;
import unnamed.AppState;
import unnamed.AdConstants;
import androidx.appcompat.view.ActionMode;
import unnamed.AtomicFlags;
import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.AppPrefs;
import unnamed.AdManager;
import unnamed.IntentExtras2;
import unnamed.FlexibleWrapper;
import unnamed.TypedHolder4;
import unnamed.FabHost;
import unnamed.PreferenceItem;
import unnamed.BaseMainActivity;
import unnamed.BasePagerAdapter;
import unnamed.PlatformUtils;
import unnamed.PackageSizeCache;
import unnamed.BillingObserver;
import unnamed.AboutPolicy;
import unnamed.PrefsStore;
import unnamed.Strings;
import unnamed.ArchivalSupport;
import unnamed.SearchViewMenuController;
import unnamed.ThemeUtils;
import unnamed.BaseNavigationDrawerActivity;
import unnamed.NavigationBarHelper;
import unnamed.TypedWrapper;
import unnamed.ToastUtil;
import unnamed.NavBarItem;
import unnamed.ApiWrapperUtil;
import unnamed.AppHelperUtils;

/**
 * Acts as the host for the pager fragments. Those fragments call back into it through
 * onMenuAction, onAppCountChanged, getFab and onUsagePermissionResult, and each callback acts only
 * on the fragment the adapter reports as its current page.
 */
public final class FreezeAppsWnd extends BaseMainActivity implements
        ActionMenuListener, FabHost, LoadingListener {

    /**
     * Set to 0 in the static initializer and read only by FreezeStateFrg.onResume.
     */
    public static final int DEFAULT_INDEX;
    // Encoded string data, decoded at runtime
    private static final short[] encodedTable;
    /**
     * Assigned in onCreate from the view id 2131297626. The same id is also wrapped in the second
     * navigation bar item there.
     */
    public MyViewPager viewPager;
    public FloatingActionButton fab;
    /**
     * Read from a boolean resource in onCreate, before the tab strip listener is installed.
     */
    public boolean adsEnabled;
    public MyPagerSlidingTabStrip tabStrip;
    /**
     * Lives inside the custom view inflated into the action bar, not in the main layout.
     * onAppCountChanged and FreezeStateFrg.onResume write text into it.
     */
    public TextView countView;
    /**
     * Starts from isGridViewOn() in onCreate. onResumeFragments overwrites it whenever the grid
     * preference differs from the flag read for this activity.
     */
    public boolean frozen;
    /**
     * The same adapter instance is also handed to the view pager, so its currentFragment and
     * titleIds describe what the pager shows.
     */
    public FreezeAppsPagerAdapter pagerAdapter;

    static {
        DEFAULT_INDEX = 0;
        // Sections of this table are read at fixed start offsets: 0, 4, 25, 38, 60, 74 and 88.
        // Each read passes its own key and seed, so inserting or removing entries would shift
        // every later section.
        encodedTable = new short[]{2974, 2954, 2967, 2964, 794, 782, 793, 793, 774, 793, 803, 797, 780, 780, 803, 787, 780,
                793, 786, 803, 799, 787, 777, 786, 776, 1102, 1109, 1106, 1098, 1122, 1102, 1092, 1102, 1122, 1116,
                1101, 1101, 1102, 2046, 2021, 2018, 2042, 2002, 2019, 2018, 2019, 2002, 2018, 2045, 2024, 2019, 2028,
                2031, 2017, 2024, 2002, 2028, 2045, 2045, 2046, 1449, 1449, 1471, 1462, 1448, 1470, 1421, 1418, 1468,
                1449, 1471, 1421, 1507, 1468, 3000, 3030, 3059, 3000, 3025, 3045, 3058, 3058, 3053, 3058, 3030, 3047,
                3047, 3044, 3091, 3154};
    }

    /**
     * Each wrapper from here down follows one pattern: the guard sign matters. A guard value of
     * exactly 0 passes the >= and <= checks but fails the > and < ones.
     */
    public static void launchHideAppsWnd(Object o) {
        if (AppHelperUtils.sdkVersionDelta() < 0) {
            HideAppsWnd.launch((FragmentActivity) o);
        }
    }

    public static void applyAboutLayout(Object o) {
        if (CastHelper.keyB() >= 0) {
            AboutWnd.applyLayout((BaseMainActivity) o);
        }
    }

    public static void callSetSupportActionBar(Object o, int i) {
        if (FeatureGate.gateLevel() > 0) {
            ((blBaseGgFrgWnd) o).SetSupportActionBar(i);
        }
    }

    public static boolean isShowSysAppsChecked() {
        // When the guard fails this reads as false, so both the menu check state and the toggle in
        // onOptionsItemSelected treat system apps as hidden.
        return FeatureGate.gateLevel() >= 0 ? PrefsWnd.isShowSysApps() : false;
    }

    public static boolean dispatchActionItem(Object o, Object o1) {
        // Returns true only when the fragment is the adapter's current page. onMenuAction and
        // onAppCountChanged use it to ignore events from off-screen pages.
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? ((BasePagerAdapter) o).isCurrentPage((Fragment) o1) : false;
    }

    public static void showToast(Object o, int i) {
        if (CastHelper.keyB() > 0) {
            ToastUtil.showMessage((Activity) o, i);
        }
    }

    public static void openMoreAppsIfAllowed(Object o) {
        if (ApiWrapperUtil.sdkLevelDelta() >= 0) {
            AppPrefs.openMoreApps((Context) o);
        }
    }

    public static boolean handleFragmentMenuItem(Object o, Object o1) {
        // Gives the fragment the first chance at a menu item; onOptionsItemSelected stops as soon
        // as this returns true.
        return ApiWrapperUtil.sdkLevelDelta() >= 0 ? ((ManageAllAppsFrg) o).onOptionsItemSelected((MenuItem) o1) : false;
    }

    public static ActionBar getSupportActionBarOf(Object o) {
        return ApiWrapperUtil.sdkLevelDelta() >= 0 ? ((BaseActivity) o).getSupportActionBar() : null;
    }

    public static AdInterstitialManager.Companion getInterstitialCompanion() {
        return FeatureGate.gateLevel() > 0 ? AdInterstitialManager.companion : null;
    }

    public static int getResumeCount(Object o) {
        // Returns 0 when the guard fails, so the first-resume branch in onResumeFragments, which
        // tests for exactly 1, does not run.
        return FeatureGate.gateLevel() >= 0 ? ((blBaseGgFrgWnd) o).GetResumeFragmentsCalledCount() : 0;
    }

    public static void openLargeCache(Object o) {
        if (ApiWrapperUtil.sdkLevelDelta() > 0) {
            LargeCacheWnd.startWnd((blBaseGgFrgWnd) o);
        }
    }

    public static void launchArchiveAppsWnd(Object o) {
        if (AppHelperUtils.sdkVersionDelta() <= 0) {
            ArchiveAppsWnd.startArchiveAppsWnd((FragmentActivity) o);
        }
    }

    public static void setPagerAdapter(Object o, Object o1) {
        if (AppHelperUtils.sdkVersionDelta() < 0) {
            ((ViewPager) o).setAdapter((BasePagerAdapter) o1);
        }
    }

    public static boolean isFeatureReady() {
        return ApiWrapperUtil.sdkLevelDelta() >= 0 ? PreferenceItem.hasRootAccess() : false;
    }

    public static Context getFragmentContext(Object o) {
        return FeatureGate.gateLevel() > 0 ? ((Fragment) o).requireContext() : null;
    }

    public static View getCustomView(Object o, int i, int i1) {
        return AppHelperUtils.sdkVersionDelta() < 0 ? blBaseGgFrgWnd.SetActionBarCustomView((ActionBar) o, i, i1) : null;
    }

    public static FragmentManager getFragmentManagerOf(Object o) {
        return FeatureGate.gateLevel() > 0 ? ((FragmentActivity) o).getSupportFragmentManager() : null;
    }

    public static int[] getPagerTitleIds(Object o) {
        // Returns the adapter's array of string resource ids for page titles. onCreate turns it
        // into the list navigation dropdown.
        return FeatureGate.gateLevel() > 0 ? ((FreezeAppsPagerAdapter) o).titleIds : null;
    }

    public static boolean isPrefsEnabled(Object o) {
        // The result picks the ad path in onResumeFragments: true calls requestAd, false calls
        // showAd with a key string.
        return AppHelperUtils.sdkVersionDelta() <= 0 ? BaseAppsFrg.canShowAds((FragmentActivity) o) : false;
    }

    public static void setTabStripEnabled(Object o, boolean z) {
        if (CastHelper.keyB() >= 0) {
            ((MyPagerSlidingTabStrip) o).setTabsEnabled(z);
        }
    }

    public static void setPageChangeListener(Object o, Object o1) {
        if (AppHelperUtils.sdkVersionDelta() <= 0) {
            ((MyPagerSlidingTabStrip) o).setOnPageChangeListener((ViewPager.OnPageChangeListener) o1);
        }
    }

    public static Toast showToastText(int i, Object o, Object o1) {
        return FeatureGate.gateLevel() >= 0 ? ToastUtil.makeText(i, (Context) o, (String) o1) : null;
    }

    public static void startAboutActivity(Object o, int i, int i1) {
        if (CastHelper.keyB() > 0) {
            AboutPolicy.show((Activity) o, i, i1);
        }
    }

    public static void openPrefsWnd(Object o) {
        if (FeatureGate.gateLevel() >= 0) {
            AppPrefs.openPrefs((blBaseGgFrgWnd) o);
        }
    }

    public static void refreshFragment(Object o) {
        if (FeatureGate.gateLevel() > 0) {
            ((ManageAllAppsFrg) o).sendSortChangedBroadcast();
        }
    }

    public static void setViewPagerAdapter(Object o, Object o1) {
        if (FeatureGate.gateLevel() > 0) {
            ((MyPagerSlidingTabStrip) o).setViewPager((ViewPager) o1);
        }
    }

    public static Resources getResourcesOf(Object o) {
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? ((BaseActivity) o).getResources() : null;
    }

    public static String getAboutExtraKey() {
        return AppHelperUtils.sdkVersionDelta() <= 0 ? AboutWnd.EXTRA_KEY : null;
    }

    public static String getIntentExtraKey() {
        return CastHelper.keyB() >= 0 ? IntentExtras2.EXTRA_NAME : null;
    }

    public static Activity getActivityFrom(Object o) {
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? ((BasePagerAdapter) o).getActivity() : null;
    }

    public static void enableHomeButton(Object o) {
        if (ApiWrapperUtil.sdkLevelDelta() >= 0) {
            ((ActionBar) o).setDisplayShowCustomEnabled(true);
        }
    }

    public static PackageSizeCache getAppLoaderOf(Object o) {
        // Exposes the fragment's appLoader so onOptionsItemSelected can set its dirty flag before
        // asking for a refresh.
        return CastHelper.keyB() >= 0 ? ((ManageAllAppsFrg) o).appLoader : null;
    }

    public static boolean isGroupsEnabled(Object o) {
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? AppPrefs.isGroupsEnabled((BaseMainActivity) o) : false;
    }

    public static void setActionBarAdapter(Object o, Object o1, Object o2) {
        if (AppHelperUtils.sdkVersionDelta() < 0) {
            ((ActionBar) o).setListNavigationCallbacks((ArrayAdapter) o1, (ActionBar.OnNavigationListener) o2);
        }
    }

    public static int getLargeCacheValue(Object o) {
        // Supplies the runtime half of XOR-derived ids in onCreate. When the guard fails it
        // returns 0, and the derived id is then just the constant on the other side of the XOR.
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? CastHelper.getIntValue(o) : 0;
    }

    public static View requireViewOf(Object o, int i) {
        return CastHelper.keyB() >= 0 ? ((blBaseGgFrgWnd) o).requireView(i) : null;
    }

    public static boolean isRootAutoMoveOff() {
        return AppHelperUtils.sdkVersionDelta() < 0 ? PrefsWnd.isAutoMoveOff() : false;
    }

    public static boolean isGridViewOn() {
        return ApiWrapperUtil.sdkLevelDelta() >= 0 ? PrefsWnd.isGridView() : false;
    }

    public static boolean isConfigEnabled(Object o) {
        return AppHelperUtils.sdkVersionDelta() <= 0 ? ((BaseAppsFrg) o).isPendingPermission() : false;
    }

    public static void saveString(Object o, Object o1) {
        if (CastHelper.keyB() >= 0) {
            // The value comes first and the key second. Callers box the value, such as a boolean
            // or an incremented count, and pass the key string read from the table.
            PrefsStore.putValue(o, (String) o1);
        }
    }

    public static void setNavigationMode(Object o, int i) {
        if (CastHelper.keyB() > 0) {
            ((ActionBar) o).setNavigationMode(i);
        }
    }

    public static Menu inflateMenu(Object o, int i, Object o1) {
        return FeatureGate.gateLevel() > 0 ? ((blBaseGgFrgWnd) o).InflateMenu(i, (Menu) o1) : null;
    }

    public static String getFirstStringItem(Object o) {
        return ApiWrapperUtil.sdkLevelDelta() >= 0 ? Messages.getBusyText((FragmentActivity) o) : null;
    }

    public static void setMenuDefaults(Object o) {
        if (CastHelper.keyB() >= 0) {
            MenuUtil.prepare((Menu) o);
        }
    }

    public static boolean getThemeBooleanAttr(Object o, int i, boolean z) {
        return CastHelper.keyB() >= 0 ? ThemeUtils.getThemeBoolean(i, (Context) o, z) : false;
    }

    public static void startMoveAppsWnd(Object o) {
        if (CastHelper.keyB() >= 0) {
            MoveAppsWnd.startMoveApps((FragmentActivity) o);
        }
    }

    public static void showAdOnResume(Object o) {
        if (ApiWrapperUtil.sdkLevelDelta() > 0) {
            AdInterstitialManager.Companion.showInterstitial((Activity) o);
        }
    }

    public static boolean isArchivalSupported() {
        return FeatureGate.gateLevel() >= 0 ? ArchivalSupport.isArchiveSupported() : false;
    }

    public static String getStartPageKey() {
        return CastHelper.keyB() > 0 ? PrefsWnd.startPageKey : null;
    }

    public static MenuItem findMenuItem(Object o, int i) {
        return AppHelperUtils.sdkVersionDelta() <= 0 ? ((MenuBuilder) o).findItem(i) : null;
    }

    public static int getFreezeAppOpenCountValue() {
        return CastHelper.keyB() > 0 ? AppPrefs.getFreezeAppOpenCount() : 0;
    }

    public static void setTopWindow(Object o, boolean z) {
        if (FeatureGate.gateLevel() > 0) {
            ((blBaseGgFrgWnd) o).SetTopWnd(z);
        }
    }

    public static void requestAdFromBase(Object o) {
        if (AppHelperUtils.sdkVersionDelta() < 0) {
            ((BaseMainActivity) o).requestAd();
        }
    }

    public static short[] getEncodedTable() {
        // The single access point to the static table for every decode call in this class. It
        // returns null when its guard fails.
        return CastHelper.keyB() >= 0 ? encodedTable : null;
    }

    public static boolean isReverseSortOn() {
        return FeatureGate.gateLevel() >= 0 ? AppPrefs.isReverseSort() : false;
    }

    public static boolean isBillingObserved(Object o) {
        return FeatureGate.gateLevel() > 0 ? BillingObserver.check((Activity) o) : false;
    }

    public static int getDpFlag(int i) {
        return AppHelperUtils.sdkVersionDelta() <= 0 ? DisplayUtils.dpToPxRounded(i) : 0;
    }

    public static void unregisterListener(Object o) {
        if (AppHelperUtils.sdkVersionDelta() < 0) {
            BillingObserver.unregister((LoadingListener) o);
        }
    }

    public static AppState getDefaultAppState() {
        // Supplies the shared AppState whose ready and busy flags drive the enabled state of two
        // options menu items.
        return AppHelperUtils.sdkVersionDelta() < 0 ? AppState.current : null;
    }

    public static Locale getLocale() {
        return FeatureGate.gateLevel() > 0 ? Strings.getLocale() : null;
    }

    public static AtomicBoolean getAtomicFlag() {
        return CastHelper.keyB() >= 0 ? AtomicFlags.pending : null;
    }

    public static boolean handleButtonClick(Object o, boolean z, Object o1, Object o2) {
        // Its result decides whether onCreate installs the navigation bar helper.
        return AppHelperUtils.sdkVersionDelta() < 0 ? ((BaseNavigationDrawerActivity) o).applyTransparentNavigation(z, (View) o1, (View) o2) : false;
    }

    public static AtomicBoolean getAtomicFlagA(Object o) {
        // Reads the ready flag of an AppState; getAtomicFlagB below reads the busy flag.
        return FeatureGate.gateLevel() >= 0 ? ((AppState) o).ready : null;
    }

    public static NativeSharedPreferencesHandler getPrefsHandler() {
        return AppHelperUtils.sdkVersionDelta() <= 0 ? PrefsStore.handler : null;
    }

    public static void setDrawerFlag(Object o, boolean z) {
        if (ApiWrapperUtil.sdkLevelDelta() >= 0) {
            ((BaseNavigationDrawerActivity) o).setDrawerEnabled(z);
        }
    }

    public static AtomicBoolean getAtomicFlagB(Object o) {
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? ((AppState) o).busy : null;
    }

    public static void showAdFromString(Object o, Object o1) {
        if (FeatureGate.gateLevel() >= 0) {
            ((BaseMainActivity) o).showAd((String) o1);
        }
    }

    public static void refreshAppListOf(Object o, boolean z) {
        if (ApiWrapperUtil.sdkLevelDelta() > 0) {
            ((ManageAllAppsFrg) o).refreshAppList(z);
        }
    }

    public static Context getContextFromActionBar(Object o) {
        return AppHelperUtils.sdkVersionDelta() < 0 ? ((ActionBar) o).getThemedContext() : null;
    }

    public static boolean isArchivalEnabled() {
        return ApiWrapperUtil.sdkLevelDelta() >= 0 ? ArchivalSupport.isArchivalEnabled() : false;
    }

    public static String getComponentKey() {
        return ApiWrapperUtil.sdkLevelDelta() > 0 ? PrefsWnd.componentKey : null;
    }

    public static Fragment getCurrentFragment(Object o) {
        return AppHelperUtils.sdkVersionDelta() < 0 ? ((BasePagerAdapter) o).currentFragment : null;
    }

    public static void setContentViewInt(Object o, int i) {
        if (CastHelper.keyB() > 0) {
            ((BaseNavigationDrawerActivity) o).setContentView(i);
        }
    }

    public static void setupNavigationBar(Object o, Object o1, Object o2) {
        if (CastHelper.keyB() > 0) {
            NavigationBarHelper.install((blBaseGgFrgWnd) o, (NavBarItem) o1, (NavigationBarHelper[]) o2);
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        // Reads the first table section before super.onCreate, using offset 0.
        FeatureGate.decodeString(getEncodedTable(), 0, CastHelper.keyA ^ 0x2c2, 3064);
        super.onCreate(b);
        // Marks this window as the top window before any content is set.
        setTopWindow(this, true);
        // The layout id is the XOR of a runtime value with a constant.
        setContentViewInt(this, getLargeCacheValue(FeatureGate.layoutKey()) ^ 0x7f16a8b7);
        // Reads a boolean theme attribute, defaulting to true when the theme does not set it.
        boolean z = getThemeBooleanAttr(this, 2130968598, true);
        View view = requireViewOf(this, 0x7f09074f ^ ResIds.keyC);
        String[] items = null;
        // The navigation bar is set up only when applying transparent navigation to the root view
        // returns true. Null is passed as the second view.
        if (handleButtonClick(this, z, view, null)) {
            // Both navigation bar items use the same arguments (3, false). The second wraps the
            // pager view, id 2131297626.
            setupNavigationBar(this, new NavBarItem(requireViewOf(this, 0x7f090294 ^ CastHelper.keyA), 3, false),
                    new NavigationBarHelper[]{new NavBarItem(requireViewOf(this, 2131297626), 3, false)});
        }
        // Must run before getSupportActionBarOf, which reads the action bar that the rest of
        // onCreate configures.
        callSetSupportActionBar(this, 0x7f09074d ^ ResIds.keyC);
        ActionBar actionBar = getSupportActionBarOf(this);
        // Inflates a custom view into the action bar and finds the count label inside it. The
        // label therefore depends on the action bar being non-null.
        countView = (TextView) ApiWrapperUtil.findViewIn(getCustomView(actionBar, 0x7f0c02c6 ^ CastHelper.keyA,
                0x80036e ^ ApiWrapperUtil.keyF), getLargeCacheValue(CastHelper.viewKey()) ^ 0x7f09d913);
        enableHomeButton(actionBar);
        frozen = isGridViewOn();
        fab = (FloatingActionButton) requireViewOf(this, 0x7f0904f1 ^ ResIds.keyC);
        viewPager = (MyViewPager) requireViewOf(this, 2131297626);
        // A ViewPager offscreen limit of 3 keeps up to three pages on each side of the current one
        // alive, so switching tabs does not rebuild those fragments.
        ApiWrapperUtil.setOffscreenPageLimit(viewPager, 3);
        AppHelperUtils.setPageMarginDrawable(ApiWrapperUtilWnd.getViewPager(this), 0x80f7ff15 ^ AppHelperUtils.keyH);
        // Sets the page margin from a dp value converted to rounded pixels.
        FeatureGate.setPageMargin(ApiWrapperUtilWnd.getViewPager(this), getDpFlag(CastHelper.keyA ^ 0x2c2));
        // The adapter needs the activity and its support fragment manager. It is stored in the
        // field before the pager receives it.
        FreezeAppsPagerAdapter adapter1 = pagerAdapter = new FreezeAppsPagerAdapter(this,
                getFragmentManagerOf(this));
        setPagerAdapter(ApiWrapperUtilWnd.getViewPager(this), adapter1);
        // tab strip
        tabStrip = (MyPagerSlidingTabStrip) requireViewOf(this, 0x7f09079a ^ CastHelper.keyA);
        // Binds the tab strip to the pager so the tabs follow page changes.
        setViewPagerAdapter(tabStrip, ApiWrapperUtilWnd.getViewPager(this));
        adsEnabled = AppHelperUtils.getBoolean(getResourcesOf(this), 0x80fafd5d ^ FeatureGate.keyJ);
        // The wrapper built with code 18 receives the pager's page-change events through the tab
        // strip.
        setPageChangeListener(AppHelperUtilsWnd.getTabStrip(this), new TypedWrapper(this, (byte) 18));
        // On non-tablet layouts the tab strip is hidden and the action bar's list navigation
        // dropdown takes its place for switching pages.
        if (!CastHelper.isTabletLayout(this)) {
            AppHelperUtils.setVisibility(AppHelperUtilsWnd.getTabStrip(this), ApiWrapperUtil.keyF ^ 0x375);
            setNavigationMode(actionBar, ActionBar.NAVIGATION_MODE_LIST);
            // The dropdown adapter uses the action bar's themed context so its rows match the
            // bar's theme.
            Context sa = getContextFromActionBar(actionBar);
            FreezeAppsPagerAdapter adapter = FeatureGateWnd.getPagerAdapter(this);
            int[] rids = getPagerTitleIds(adapter);
            Activity parent = getActivityFrom(adapter);
            // When the adapter has no activity, items stays null and the ArrayAdapter below is
            // built with a null array.
            if (parent != null) {
                // Each page title id is resolved to a string in the order of the adapter's title
                // id array, so dropdown position i matches page i.
                int length = rids.length;
                items = new String[length];
                for (int i = 0; i < length; i += CastHelper.keyA ^ 0x2c7) {
                    items[i] = FeatureGate.getString(parent, rids[i]);
                }
            }
            ArrayAdapter saa = new ArrayAdapter<>(sa, 0x80f3ff6f ^ AppHelperUtils.keyH, items);
            CastHelper.setDropDownViewResource(saa, 0x7f0c00aa ^ ResIds.keyC);
            // The wrapper built with code 15 handles dropdown selection.
            setActionBarAdapter(actionBar, saa, new FlexibleWrapper(this, (byte) 15));
        }
        // Runs only on a fresh start, not on a restore from saved state. It reads the open count
        // and stores it plus one, so a stored 4 becomes 5.
        if (b == null) {
            getComponentKey();
            getPrefsHandler();
            saveString(ApiWrapperUtil.boxInt(getFreezeAppOpenCountValue() + 1),
                    ApiWrapperUtil.decodeString(getEncodedTable(), 4, FeatureGate.keyJ ^ 0xfffffd51, 892));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // super runs first so the base class's items are present before this menu is inflated on
        // top of them.
        super.onCreateOptionsMenu(menu);
        setMenuDefaults(menu);
        // ready and busy are read from this shared state several times below, so a change between
        // reads can mix old and new values.
        AppState flags = getDefaultAppState();
        inflateMenu(this, 0x80f1fd5a ^ FeatureGate.keyJ, menu);
        int searchItemId = 0x7f0905d4 ^ ResIds.keyC;
        MenuItem svmi = ApiWrapperUtil.findItem(menu, searchItemId);
        new SearchViewMenuController(menu, svmi, new TypedHolder4(this, (byte) 18));
        MenuItem miImportRoot = ApiWrapperUtil.findItem(menu, 0x80f6fa0d ^ AppHelperUtils.keyH);
        if (miImportRoot != null) {
            // Enabled only when the ready flag is set and the busy flag is clear. For example,
            // ready = true and busy = true gives a disabled item.
            ApiWrapperUtil.setItemEnabled(miImportRoot,
                    AppHelperUtils.getFlag(getAtomicFlagA(flags)) && !AppHelperUtils.getFlag(getAtomicFlagB(flags)));
        }
        MenuItem miExportRoot = ApiWrapperUtil.findItem(menu, 0x7f0905e2 ^ ResIds.keyC);
        if (miExportRoot != null) {
            boolean exportEnabled = false;
            if (AppHelperUtils.getFlag(getAtomicFlagA(flags))) {
                exportEnabled = !AppHelperUtils.getFlag(getAtomicFlagB(flags));
            }
            // Export is enabled only while flag A is set and flag B is clear.
            ApiWrapperUtil.setItemEnabled(miExportRoot, exportEnabled);
        }
        // This is the inverse of the enable condition above. When the app is not ready or is busy,
        // one item is set to show-as-action 0 (never shown as an action), and the search item gets
        // a different show-as-action value.
        if (!AppHelperUtils.getFlag(getAtomicFlagA(flags)) || AppHelperUtils.getFlag(getAtomicFlagB(flags))) {
            MenuItem item1 = ApiWrapperUtil.findItem(menu, 0x80f6fa05 ^ AppHelperUtils.keyH);
            if (item1 != null) {
                FeatureGate.setShowAsAction(item1, 0);
            }
            MenuItem item2 = ApiWrapperUtil.findItem(menu, searchItemId);
            if (item2 != null) {
                FeatureGate.setShowAsAction(item2, AppHelperUtils.keyH ^ 0xfffffecb);
            }
        }
        // Returning true makes Android display the menu.
        return true;
    }

    @Override
    public final void onDestroy() {
        // Removes this activity from BillingObserver before the base teardown.
        unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only a ManageAllAppsFrg on the current page can take part; any other fragment type
        // leaves frg null.
        Fragment main = getCurrentFragment(FeatureGateWnd.getPagerAdapter(this));
        ManageAllAppsFrg frg;
        if (main instanceof ManageAllAppsFrg) {
            frg = (ManageAllAppsFrg) main;
        } else {
            frg = null;
        }
        boolean usableFrg;
        if (frg != null) {
            // usableFrg holds the fragment's pending-permission state. It decides below whether a
            // busy toast replaces opening the large-cache screen.
            usableFrg = isConfigEnabled(frg);
            if (handleFragmentMenuItem(frg, item)) {
                return true;
            }
        } else {
            usableFrg = false;
        }
        int id = ApiWrapperUtil.getItemId(item);
        // Items 2131297497 and 2131297480 each flip one preference and then fall through to the
        // shared fragment refresh at the end. Other ids return early or go to super.
        if (id != 2131297497) {
            if (id != 2131297480) {
                if (id == 2131297464) {
                    // Opens the about screen with the arguments 4 and a value derived from
                    // CastHelper.keyA.
                    getAboutExtraKey();
                    startAboutActivity(this, CastHelper.keyA ^ 0x2c1, 4);
                    return true;
                }
                if (id == 2131297470) {
                    // While the fragment has a pending permission, the busy text is shown as a
                    // short toast instead of opening the screen.
                    if (usableFrg) {
                        showToastText(Toast.LENGTH_SHORT, this, getFirstStringItem(this));
                        return true;
                    }
                    openLargeCache(this);
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }
        } else {
            // Stores the inverse of the current show-system-apps value under the key read from
            // table offset 25.
            boolean cur = isShowSysAppsChecked();
            getPrefsHandler();
            String key = AppHelperUtils.decodeString(getEncodedTable(), 25, ApiWrapperUtil.keyF ^ 0x370, 1085);
            saveString(AppHelperUtils.boxBoolean(!cur), key);
        }
        // Reached by both toggles, but only item 2131297480 passes this check. It stores the
        // inverse of isRootAutoMoveOff under the key read from offset 38.
        if (id == 2131297480) {
            boolean cur = isRootAutoMoveOff();
            getPrefsHandler();
            String key = FeatureGate.decodeString(getEncodedTable(), 38, AppHelperUtils.keyH ^ 0xfffffed7, 1933);
            saveString(AppHelperUtils.boxBoolean(!cur), key);
        }
        // Copies both stored values into the fragment and marks its loader dirty so the refresh
        // reloads data. Without a fragment, the preferences still change and the method still
        // returns true.
        if (frg != null) {
            ManageAllAppsFrg frg1 = (ManageAllAppsFrg) main;
            getFragmentContext(frg1);
            frg1.showLabelsFlag = isShowSysAppsChecked();
            frg1.reverseSortFlag = isRootAutoMoveOff();
            getAppLoaderOf(frg1).dirty = true;
            refreshFragment(frg1);
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each display of the menu, so the checkmarks follow stored preferences even
        // after another screen changed them. Each item may be absent, hence the null checks.
        MenuItem miAdvanced = ApiWrapperUtil.findItem(menu, 0x80f6fa10 ^ AppHelperUtils.keyH);
        if (miAdvanced != null) {
            getComponentKey();
            ApiWrapperUtil.setItemChecked(miAdvanced, isReverseSortOn());
        }
        MenuItem miDisplaySys = ApiWrapperUtil.findItem(menu, 0x80f6f99d ^ FeatureGate.keyJ);
        if (miDisplaySys != null) {
            ApiWrapperUtil.setItemChecked(miDisplaySys, isShowSysAppsChecked());
        }
        MenuItem miDontAutoMove = ApiWrapperUtil.findItem(menu, 0x80f6fa09 ^ AppHelperUtils.keyH);
        if (miDontAutoMove != null) {
            ApiWrapperUtil.setItemChecked(miDontAutoMove, isRootAutoMoveOff());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Compares the grid preference with this activity's flag. A mismatch means the preference
        // changed while the screen was away, so frozen is updated and the ad path runs.
        boolean grid = isGridViewOn();
        boolean current = ApiWrapperUtilWnd.readFlag(this);
        ApiWrapperUtil.decodeString(getEncodedTable(), 60, ApiWrapperUtil.keyF ^ 0x373, 1484);
        // The key passed to showAd comes from table offset 74.
        String prefKey = ResIds.decodeString(getEncodedTable(), 74, AppHelperUtils.keyH ^ 0xfffffecf, 2967);
        if (grid != current) {
            frozen = grid;
            if (isPrefsEnabled(this)) {
                requestAdFromBase(this);
            } else {
                showAdFromString(this, prefKey);
            }
        }
        // Runs on the first onResumeFragments of this instance. It also shows an interstitial, so
        // a first resume that also sees a changed grid preference goes through the ad path twice.
        if (getResumeCount(this) == 1) {
            if (isPrefsEnabled(this)) {
                requestAdFromBase(this);
            } else {
                showAdFromString(this, prefKey);
            }
            getInterstitialCompanion();
            showAdOnResume(this);
        }
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        // Passes true after an action mode ends and false when one starts.
        AppHelperUtilsWnd.setActionModeActive(this, true);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        AppHelperUtilsWnd.setActionModeActive(this, false);
    }

    @Override
    public final void inflateDrawerMenu(MenuInflater menuInflater, MenuBuilder menu) {
        // Inflates the drawer menu and checks the item for this screen so the drawer marks it as
        // current.
        ApiWrapperUtil.inflateMenu(menuInflater, 0x7f0e035e ^ ApiWrapperUtil.keyF, menu);
        ApiWrapperUtil.setItemChecked(findMenuItem(menu, 0x7f0907d1 ^ ApiWrapperUtil.keyF), true);
    }

    @Override
    public final void onViewDetached() {
        getIntentExtraKey();
        isGroupsEnabled(this);
    }

    @Override
    public final boolean onPrepareDrawerMenu(Menu menu) {
        // The return value tells the caller whether any drawer item was changed. It becomes true
        // as soon as one item is enabled or disabled.
        MenuItem item = findMenuItem(menu, 0x80f6fa13 ^ AppHelperUtils.keyH);
        boolean isModified;
        if (item != null) {
            // This item's enabled state follows PreferenceItem.hasRootAccess, through
            // isFeatureReady.
            ApiWrapperUtil.setItemEnabled(item, isFeatureReady());
            isModified = true;
        } else {
            isModified = false;
        }
        getAtomicFlag();
        // One item is disabled when archival is not enabled.
        if (!isArchivalEnabled()) {
            MenuItem item1 = findMenuItem(menu, 0x7f090667 ^ CastHelper.keyA);
            if (item1 != null) {
                ApiWrapperUtil.setItemEnabled(item1, false);
                isModified = true;
            }
        }
        // Another item is disabled when archival is not supported. Finding it returns true at
        // once, because a change was made.
        if (!isArchivalSupported()) {
            MenuItem item1 = findMenuItem(menu, 0x7f0907da ^ ApiWrapperUtil.keyF);
            if (item1 != null) {
                ApiWrapperUtil.setItemEnabled(item1, false);
                return true;
            }
        }
        return isModified;
    }

    @Override
    public final FloatingActionButton getFab() {
        return FeatureGateWnd.getFab(this);
    }

    @Override
    public final void onUsagePermissionResult(boolean granted) {
        if (granted) {
            // Only on a granted permission, the current page's list is refreshed with true. A
            // denial leaves the screen unchanged.
            Fragment curr = getCurrentFragment(FeatureGateWnd.getPagerAdapter(this));
            if (curr instanceof ManageAllAppsFrg) {
                refreshAppListOf((ManageAllAppsFrg) curr, true);
            }
        }
    }

    @Override
    public final boolean onMenuAction(Fragment mode) {
        // Accepts the menu action only for the fragment on the visible page.
        return dispatchActionItem(FeatureGateWnd.getPagerAdapter(this), mode);
    }

    /**
     * True turns the drawer, pager swiping and tab strip on, and false turns all three off.
     */
    public final void setFrozen(boolean isFrz) {
        setDrawerFlag(this, isFrz);
        ApiWrapperUtilWnd.getViewPager(this).pagingEnabled = isFrz;
        setTabStripEnabled(AppHelperUtilsWnd.getTabStrip(this), isFrz);
    }

    @Override
    public final void onAdVisibility(boolean isVisible) {
        getIntentExtraKey();
        // The billing check runs only when groups are disabled and the ad became visible.
        if (!isGroupsEnabled(this) && isVisible) {
            isBillingObserved(this);
        }
    }

    @Override
    public final void onAppCountChanged(ManageAllAppsFrg frag, int count) {
        // Counts from pages other than the visible one are dropped, so the label describes only
        // what the user sees.
        if (dispatchActionItem(FeatureGateWnd.getPagerAdapter(this), frag)) {
            TextView view = ApiWrapperUtilWnd.getCountView(this);
            Locale locale = getLocale();
            Integer boxedCount = ApiWrapperUtil.boxInt(count);
            Object[] args = new Object[1];
            // args has length 1, so the XOR-derived index must evaluate to 0. Any other value
            // would throw ArrayIndexOutOfBoundsException.
            args[FeatureGate.keyJ ^ 0xfffffd44] = boxedCount;
            // Formats the boxed count into the label, using the locale from Strings and the format
            // string at table offset 88.
            ApiWrapperUtil.setText(view,
                    ApiWrapperUtil.formatString(locale,
                    AppHelperUtils.decodeString(getEncodedTable(), 88, ResIds.keyC ^ 0x105, 3126), args));
        }
    }

    @Override
    public final boolean onDrawerMenuItemSelected(MenuItem item) {
        int id = ApiWrapperUtil.getItemId(item);
        if (id == 2131297439) {
            startMoveAppsWnd(this);
            return true;
        }
        if (id == 2131297438) {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ManageAllAppsWnd in the task and finishes
            // the activities above it, instead of stacking a new copy.
            Intent launch = new Intent(this, ManageAllAppsWnd.class);
            AppHelperUtils.addIntentFlags(launch, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppHelperUtils.startActivityIntent(this, launch);
            return true;
        }
        if (id == 2131297465) {
            launchHideAppsWnd(this);
            return true;
        }
        if (id == 2131297441) {
            launchArchiveAppsWnd(this);
            return true;
        }
        // Item 2131297452 skips every branch below and is passed to
        // super.onNavigationItemSelected.
        if (id != 2131297452) {
            if (id == 2131297472) {
                // fixNavigationCrash is called before the groups screen is started.
                AppHelperUtilsWnd.fixNavigationCrash();
                Intent launch = new Intent(this, ShowAppsOfGroupsWnd.class);
                AppHelperUtils.addIntentFlags(launch, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CastHelper.startActivity(this, launch);
                return true;
            }
            if (id == 2131297444) {
                Intent launch = new Intent(this, DashboardWnd.class);
                AppHelperUtils.addIntentFlags(launch, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CastHelper.startActivity(this, launch);
                return true;
            }
            if (id == 2131297447) {
                // Without archival support this returns false, so the base class does not receive
                // the item and the drawer treats it as not handled.
                if (isArchivalSupported()) {
                    if (!isArchivalSupported()) {
                        return true;
                    }
                    CastHelper.startActivity(this, new Intent(this, DeviceSizeHistoryWnd.class));
                    return true;
                }
                return false;
            }
            if (id == 2131297494) {
                getComponentKey();
                openPrefsWnd(this);
                return true;
            }
            if (id == 2131297436) {
                applyAboutLayout(this);
                return true;
            }
            if (id == 2131297490) {
                getComponentKey();
                // The settings screen receives this activity's component name and a start page
                // number, so it knows which screen opened it and which page to show first.
                Intent launch = new Intent(this, PrefsWnd.class);
                ApiWrapperUtil.putParcelableExtra(launch, getComponentKey(),
                        new ComponentName(this, ApiWrapperUtil.getClassOf(this)));
                FeatureGate.putExtraInt(launch, getStartPageKey(), ResIds.keyC ^ 0x105);
                AppHelperUtils.startActivityIntent(this, launch);
                return true;
            }
            if (id == 2131297476) {
                getComponentKey();
                openMoreAppsIfAllowed(this);
                return true;
            }
            if (id == 2131297496) {
                // Shows the message with resource argument 0x190 through ToastUtil.
                showToast(this, 0x190);
                return true;
            }
        }
        // Ids not matched above, including 2131297452, go to the base navigation handler.
        return super.onNavigationItemSelected(item);
    }

    /**
     * A fragment that works on its host FreezeAppsWnd. It resets the count label when resumed and
     * shows the host's ad manager when paused.
     */
    public static final class FreezeStateFrg extends AppMenuActivity {

        @Override
        public final void onResume() {
            super.onResume();
            // The host can be null when the fragment is not attached, hence the check before using
            // its fields.
            FreezeAppsWnd wnd = (FreezeAppsWnd) getHostActivity();
            if (wnd != null) {
                int index = FreezeAppsWnd.DEFAULT_INDEX;
                // Resets the count label to 0, formatted with the app locale. The host's
                // onAppCountChanged later replaces it with the real count.
                wnd.countView.setText(String.format(Strings.getLocale(), "%d", Integer.valueOf(0)));
            }
        }

        @Override
        public final void onPause() {
            // androidx requires the call through to Fragment.onPause.
            super.onPause();
            FreezeAppsWnd wnd = (FreezeAppsWnd) getHostActivity();
            if (wnd != null) {
                // GetAdManager may return null, so show runs only when the host has an ad manager.
                AdManager adManager = wnd.GetAdManager();
                if (adManager != null) {
                    adManager.show(wnd);
                }
            }
        }
    }
}
