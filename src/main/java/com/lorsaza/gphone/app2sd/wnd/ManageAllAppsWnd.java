/*
 * Runs the screen that lists and manages installed apps. It sets up the content view, the
 * navigation-bar insets and an action bar whose custom view holds a count label, then sends
 * options-menu, drawer-menu and navigation selections either to other screens or to the hosted
 * ManageAllAppsFrg. Nearly every call goes through the static wrappers below. Each wrapper runs
 * its target only when a runtime code from ApiWrapperUtil, CastHelper, AppHelperUtils or
 * FeatureGate passes a comparison; otherwise it returns null, false or 0, or does nothing. Text
 * the screen needs, such as preference keys and a count format, is decoded from encodedTable at
 * fixed offsets. onCreate must run before onAppCountChanged, because it fills countText; prefsFlag
 * carries the grid-view preference between resumes.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseActivity;
import androidx.appcompat.app.ActionBar;
import unnamed.ActionCallback;
import unnamed.ActionMenuListener;
import androidx.appcompat.view.ActionMode;
import unnamed.AboutPolicy;
import unnamed.ApiWrapperUtil;
import unnamed.AppHelperUtils;
import unnamed.AppHelperUtilsWnd;
import unnamed.AppState;
import unnamed.ArchivalSupport;
import unnamed.AtomicFlags;
import unnamed.BaseActivity;
import unnamed.BaseAppsFrg;
import unnamed.BaseMainActivity;
import unnamed.BillingObserver;
import unnamed.AppPrefs;
import unnamed.PreferenceItem;
import unnamed.FeatureGate;
import unnamed.LoadingListener;
import unnamed.Strings;
import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.MenuUtil;
import unnamed.Messages;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.PackageSizeCache;
import unnamed.PrefKeys;
import unnamed.IntentExtras2;
import unnamed.PrefsStore;
import unnamed.SearchViewMenuController;
import unnamed.ThemeUtils;
import unnamed.ToastUtil;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import unnamed.TypedWrapper;
import unnamed.StringDecoder;
import unnamed.BaseNavigationDrawerActivity;

public final class ManageAllAppsWnd extends BaseMainActivity implements ActionMenuListener, LoadingListener {
    /**
     * Packed short table that StringDecoder, ApiWrapperUtil.decodeString and
     * AppHelperUtils.decodeString read from, starting at offsets 0, 4, 17, 39, 61 and 78 in this
     * class. The class reads it only through getEncodedTable, which returns null unless
     * stateCode() is positive.
     */
    private static final short[] encodedTable = {
        2639, 2651, 2630, 2629, 2075, 2048, 2055, 2079, 2103, 2075, 2065, 2075, 2103, 2057, 2072,
        2072, 2075, 1828, 1828, 1831, 1851, 1846, 1827, 1831, 1850, 1841, 1850, 1845, 1848, 1852,
        1841, 1803, 1803, 1828, 1850, 1851, 1851, 1803, 1831, 713, 722, 725, 717, 741, 724, 725, 724,
        741, 725, 714, 735, 724, 731, 728, 726, 735, 741, 731, 714, 714, 713, 428, 450, 487, 428,
        462, 482, 493, 482, 484, 486, 450, 495, 495, 450, 499, 499, 496, 350, 287};
    public static final int MODE_NONE = 0;
    /**
     * Grid-view preference as last seen, set in onCreate and updated in onResumeFragments.
     * Comparing a fresh read against it is how a change made elsewhere, for example in PrefsWnd,
     * is noticed on return.
     */
    public boolean prefsFlag;
    /**
     * Label inside the custom action-bar view. It is null until onCreate assigns it, and
     * onAppCountChanged writes the formatted visible-app count into it.
     */
    public TextView countText;

    // Static accessors used below; each one is guarded by a runtime state check.
    public static AtomicBoolean getPrimaryFlag(Object o) {
        // Casts o to AppState only when the guard passes, so a wrong type fails with
        // ClassCastException there; otherwise it returns null and the cast is skipped.
        return ApiWrapperUtil.stateCode() >= 0 ? ((AppState) o).primaryFlag : null;
    }

    public static AdInterstitialManager.Companion getAdCompanion() {
        return CastHelper.statusCode() >= 0 ? AdInterstitialManager.companion : null;
    }

    /**
     * Unlike most wrappers, this one acts only when levelCode() is negative; onCreate relies on it
     * to attach the NavBarItem wrappers.
     */
    public static void installNavBar(Object o, Object o1, Object o2) {
        if (AppHelperUtils.levelCode() < 0) {
            NavigationBarHelper.install((blBaseGgFrgWnd) o, (NavBarItem) o1, (NavigationBarHelper[]) o2);
        }
    }

    /**
     * Converts a token to an int through CastHelper.toInt. A failed guard yields 0, and then a
     * later XOR such as 0 ^ 0x7f16c52c simply returns the constant.
     */
    public static int resolveIntValue(Object o) {
        return ApiWrapperUtil.stateCode() >= 0 ? CastHelper.toInt(o) : 0;
    }

    public static AtomicBoolean getSecondaryFlag(Object o) {
        return ApiWrapperUtil.stateCode() > 0 ? ((AppState) o).secondaryFlag : null;
    }

    public static void refreshList(Object o, boolean z) {
        if (AppHelperUtils.levelCode() <= 0) {
            ((ManageAllAppsFrg) o).refreshAppList(z);
        }
    }

    public static void showAd(Object o, Object o1) {
        if (AppHelperUtils.levelCode() <= 0) {
            ((BaseMainActivity) o).showAd((String) o1);
        }
    }

    public static String getSelectionKey() {
        return AppHelperUtils.levelCode() < 0 ? IntentExtras2.EXTRA_NAME : null;
    }

    public static void startPrefsWnd(Object o) {
        if (FeatureGate.modeCode() > 0) {
            AppPrefs.openMoreApps((Context) o);
        }
    }

    public static View setCustomActionBarView(Object o, int i, int i1) {
        return AppHelperUtils.levelCode() < 0 ? blBaseGgFrgWnd.SetActionBarCustomView((ActionBar) o, i, i1) : null;
    }

    public static void startArchiveAppsWnd(Object o) {
        if (FeatureGate.modeCode() >= 0) {
            ArchiveAppsWnd.startArchiveAppsWnd((FragmentActivity) o);
        }
    }

    public static boolean checkBilling(Object o) {
        return AppHelperUtils.levelCode() <= 0 ? BillingObserver.check((Activity) o) : false;
    }

    public static boolean isConfigEnabled(Object o) {
        return CastHelper.statusCode() >= 0 ? ((BaseAppsFrg) o).isPendingPermission() : false;
    }

    /**
     * Passes this activity, as a LoadingListener, to BillingObserver.unregister. onDestroy calls
     * it before the base teardown.
     */
    public static void registerBilling(Object o) {
        if (CastHelper.statusCode() > 0) {
            BillingObserver.unregister((LoadingListener) o);
        }
    }

    /**
     * Sole way the decode calls reach encodedTable. The strict > 0 test differs from the >= 0 used
     * by several sibling wrappers.
     */
    public static short[] getEncodedTable() {
        return ApiWrapperUtil.stateCode() > 0 ? encodedTable : null;
    }

    public static boolean isReverseSortEnabled() {
        return AppHelperUtils.levelCode() < 0 ? AppPrefs.isReverseSort() : false;
    }

    public static PackageSizeCache getFrgLoader(Object o) {
        return CastHelper.statusCode() > 0 ? ((ManageAllAppsFrg) o).appLoader : null;
    }

    public static boolean isArchivalSupported() {
        return AppHelperUtils.levelCode() < 0 ? ArchivalSupport.isArchivalSupported() : false;
    }

    public static void applyActionBarDefaults(Object o) {
        if (FeatureGate.modeCode() > 0) {
            ((ActionBar) o).setDisplayShowCustomEnabled(true);
        }
    }

    public static boolean isShowSysAppsPref() {
        return AppHelperUtils.levelCode() < 0 ? PrefsWnd.isShowSysApps() : false;
    }

    public static Locale getLocale() {
        return CastHelper.statusCode() >= 0 ? Strings.getLocale() : null;
    }

    public static String getStartPageKey() {
        return CastHelper.statusCode() > 0 ? PrefsWnd.startPageKey : null;
    }

    public static NativeSharedPreferencesHandler getSharedPrefs() {
        return AppHelperUtils.levelCode() < 0 ? PrefsStore.handler : null;
    }

    public static AtomicBoolean getAtomicFlag() {
        return AppHelperUtils.levelCode() <= 0 ? AtomicFlags.flag : null;
    }

    /**
     * Returns whatever applyTransparentNavigation reports. onCreate installs navigation-bar
     * handling only when this is true.
     */
    public static boolean dispatchNavEvent(Object o, boolean z, Object o1, Object o2) {
        return CastHelper.statusCode() > 0 ? ((BaseNavigationDrawerActivity) o).applyTransparentNavigation(z, (View) o1, (View) o2) : false;
    }

    public static boolean isFragmentReady(Object o) {
        // Delegates to BaseAppsFrg.canShowAds with the activity. onResumeFragments uses the result
        // to choose between requestAd and showAd.
        return ApiWrapperUtil.stateCode() > 0 ? BaseAppsFrg.canShowAds((FragmentActivity) o) : false;
    }

    public static View requireViewById(Object o, int i) {
        return CastHelper.statusCode() >= 0 ? ((blBaseGgFrgWnd) o).requireView(i) : null;
    }

    /**
     * The argument order is value first, key second, matching PrefsStore.put(o, key); callers pass
     * the boxed Boolean and then the decoded key.
     */
    public static void storeValue(Object o, Object o1) {
        if (ApiWrapperUtil.stateCode() >= 0) {
            PrefsStore.put(o, (String) o1);
        }
    }

    public static Menu inflateMenu(Object o, int i, Object o1) {
        return AppHelperUtils.levelCode() <= 0 ? ((blBaseGgFrgWnd) o).InflateMenu(i, (Menu) o1) : null;
    }

    public static void prepareMenu(Object o) {
        if (FeatureGate.modeCode() > 0) {
            MenuUtil.prepare((Menu) o);
        }
    }

    public static void showInterstitialIfNeeded(Object o) {
        if (FeatureGate.modeCode() > 0) {
            AdInterstitialManager.Companion.showIfNeeded((Activity) o);
        }
    }

    public static void setTopWnd(Object o, boolean z) {
        if (FeatureGate.modeCode() >= 0) {
            ((blBaseGgFrgWnd) o).SetTopWnd(z);
        }
    }

    /**
     * True when AppPrefs.isMainWndInstance reports this activity. onAdVisibility runs the billing
     * check only when this is false.
     */
    public static boolean isBillingAvailable(Object o) {
        return FeatureGate.modeCode() >= 0 ? AppPrefs.isMainWndInstance((BaseMainActivity) o) : false;
    }

    public static Fragment getFragment(Object o, int i) {
        return CastHelper.statusCode() >= 0 ? ((FragmentManager) o).findFragmentById(i) : null;
    }

    public static MenuItem findActionItem(Object o, int i) {
        return CastHelper.statusCode() > 0 ? ((MenuBuilder) o).findItem(i) : null;
    }

    public static void setSearchMode(Object o, boolean z) {
        if (ApiWrapperUtil.stateCode() >= 0) {
            ((BaseNavigationDrawerActivity) o).setDrawerEnabled(z);
        }
    }

    public static void showLargeCache(Object o) {
        if (FeatureGate.modeCode() >= 0) {
            LargeCacheWnd.start((blBaseGgFrgWnd) o);
        }
    }

    public static Context getContext(Object o) {
        return FeatureGate.modeCode() >= 0 ? ((Fragment) o).getContext() : null;
    }

    public static boolean isGridViewEnabled() {
        return AppHelperUtils.levelCode() <= 0 ? PrefsWnd.isGridView() : false;
    }

    public static void showToastRes(Object o, int i) {
        if (CastHelper.statusCode() >= 0) {
            ToastUtil.show((Activity) o, i);
        }
    }

    public static void sendSortChanged(Object o) {
        if (AppHelperUtils.levelCode() <= 0) {
            ((ManageAllAppsFrg) o).sendSortChangedBroadcast();
        }
    }

    public static ActionBar getActionBar(Object o) {
        return ApiWrapperUtil.stateCode() >= 0 ? ((BaseActivity) o).getSupportActionBar() : null;
    }

    public static void setSupportActionBarId(Object o, int i) {
        if (CastHelper.statusCode() >= 0) {
            ((blBaseGgFrgWnd) o).SetSupportActionBar(i);
        }
    }

    public static String getFirstItem(Object o) {
        return FeatureGate.modeCode() > 0 ? Messages.getBusyText((FragmentActivity) o) : null;
    }

    public static void openMoreApps(Object o) {
        if (ApiWrapperUtil.stateCode() >= 0) {
            AppPrefs.startPrefsWnd((blBaseGgFrgWnd) o);
        }
    }

    public static Toast makeToast(int i, Object o, Object o1) {
        return ApiWrapperUtil.stateCode() >= 0 ? ToastUtil.make(i, (Context) o, (String) o1) : null;
    }

    public static void launchHideApps(Object o) {
        if (AppHelperUtils.levelCode() < 0) {
            HideAppsWnd.launch((FragmentActivity) o);
        }
    }

    public static void startAboutActivity(Object o, int i, int i1) {
        if (FeatureGate.modeCode() >= 0) {
            AboutPolicy.startAboutActivity((Activity) o, i, i1);
        }
    }

    public static boolean isShareAvailable() {
        return FeatureGate.modeCode() >= 0 ? PreferenceItem.hasRootAccess() : false;
    }

    public static void applyAboutLayout(Object o) {
        if (FeatureGate.modeCode() >= 0) {
            AboutWnd.applyLayout((BaseMainActivity) o);
        }
    }

    public static String getAboutExtraKey() {
        return ApiWrapperUtil.stateCode() > 0 ? AboutWnd.EXTRA_KEY : null;
    }

    /**
     * Count of onResumeFragments calls kept by blBaseGgFrgWnd. It is 0 when FeatureGate blocks the
     * read, which makes the count test in onResumeFragments fail.
     */
    public static int getResumeCount(Object o) {
        return FeatureGate.modeCode() >= 0 ? ((blBaseGgFrgWnd) o).GetResumeFragmentsCalledCount() : 0;
    }

    public static void requestAdFor(Object o) {
        if (FeatureGate.modeCode() > 0) {
            ((BaseMainActivity) o).requestAd();
        }
    }

    public static boolean onFrgOptionsItem(Object o, Object o1) {
        return AppHelperUtils.levelCode() < 0 ? ((ManageAllAppsFrg) o).onOptionsItemSelected((MenuItem) o1) : false;
    }

    public static boolean getThemeBoolean(Object o, int i, boolean z) {
        return AppHelperUtils.levelCode() < 0 ? ThemeUtils.getThemeBoolean(i, (Context) o, z) : false;
    }

    public static boolean isShowNonOpenable() {
        return CastHelper.statusCode() >= 0 ? PrefsWnd.isShowNonOpenableApps() : false;
    }

    public static AppState getAppState() {
        return AppHelperUtils.levelCode() <= 0 ? AppState.instance : null;
    }

    public static boolean isArchivalEnabled() {
        return ApiWrapperUtil.stateCode() > 0 ? ArchivalSupport.isArchivalEnabled() : false;
    }

    public static void startMoveApps(Object o) {
        if (ApiWrapperUtil.stateCode() >= 0) {
            MoveAppsWnd.startMoveApps((FragmentActivity) o);
        }
    }

    public static String getComponentKey() {
        return AppHelperUtils.levelCode() < 0 ? PrefsWnd.componentKey : null;
    }

    public static void setContentView(Object o, int i) {
        if (ApiWrapperUtil.stateCode() >= 0) {
            ((BaseActivity) o).setContentView(i);
        }
    }

    public static FragmentManager getSupportFragmentManager(Object o) {
        return CastHelper.statusCode() > 0 ? ((FragmentActivity) o).getSupportFragmentManager() : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        StringDecoder.decode(getEncodedTable(), 0, AppHelperUtils.mask ^ 0xfffffec5, 2601);
        super.onCreate(savedInstanceState);
        setTopWnd(this, true);
        // The layout id is the resolved FeatureGate token XORed with a fixed constant.
        setContentView(this, resolveIntValue(FeatureGate.getLayoutToken()) ^ 0x7f16c52c);
        // Reads a theme boolean, defaulting to true, and passes it to dispatchNavEvent as the
        // first argument.
        boolean fullScreen = getThemeBoolean(this, 0x80fbfd52 ^ FeatureGate.keyMask, true);
        View navView = requireViewById(this, 0x7f09048e ^ CastHelper.keyMask);
        // The two NavBarItem wrappers are built and installed only when transparent navigation was
        // applied. The second wraps the view whose id uses the same expression that
        // onOptionsItemSelected uses to find the fragment.
        if (dispatchNavEvent(this, fullScreen, navView, null)) {
            View bar = requireViewById(this, 0x80f6fd16 ^ FeatureGate.keyMask);
            NavBarItem item = new NavBarItem(bar, 3, false);
            View parent = requireViewById(this, 0x7f0902a4 ^ CastHelper.keyMask);
            NavBarItem child = new NavBarItem(parent, 3, false);
            installNavBar(this, item, new NavigationBarHelper[]{child});
        }
        // Must precede getActionBar below; otherwise no support action bar is registered yet and
        // the custom view setup receives null.
        setSupportActionBarId(this, 0x80f6f88b ^ AppHelperUtils.mask);
        ActionBar actionBar = getActionBar(this);
        // Inflates the custom action-bar view from resource 2131492864 and returns it, so the
        // count label can be found inside it.
        View view = setCustomActionBarView(actionBar, 2131492864, 0x800114 ^ StringDecoder.offset);
        TextView tv = (TextView) ApiWrapperUtil.findView(view, resolveIntValue(CastHelper.getResourceToken()) ^ 0x7f13b8d6);
        countText = tv;
        applyActionBarDefaults(actionBar);
        // Seeds prefsFlag so the first onResumeFragments sees no change unless the preference
        // moved in between.
        prefsFlag = isGridViewEnabled();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        prepareMenu(menu);
        inflateMenu(this, 0x7f0e02d8 ^ CastHelper.keyMask, menu);
        MenuItem searchItem = ApiWrapperUtil.findMenuItem(menu, 2131297491);
        // The controller keeps its own references to the menu and item. The TypedWrapper pairs
        // this activity with the tag 23.
        new SearchViewMenuController(menu, searchItem, new TypedWrapper(this, (byte) 23));

        AppState state = getAppState();
        MenuItem actionBtnItem = ApiWrapperUtil.findMenuItem(menu, 0x80f6fa0d ^ AppHelperUtils.mask);
        AtomicBoolean primary = getPrimaryFlag(state);
        AtomicBoolean secondary = getSecondaryFlag(state);
        // Enabled only when the primary flag is set and the secondary is clear. For example,
        // primary true and secondary false enables the item, while true and true disables it.
        ApiWrapperUtil.setItemEnabled(actionBtnItem,
                AppHelperUtils.readFlag(primary) && !AppHelperUtils.readFlag(secondary));

        MenuItem selectAllItem = ApiWrapperUtil.findMenuItem(menu, 0x7f090623 ^ CastHelper.keyMask);
        if (AppHelperUtils.readFlag(primary)) {
            AppHelperUtils.readFlag(secondary);
        }
        // The select-all item is left disabled no matter what the flags read.
        ApiWrapperUtil.setItemEnabled(selectAllItem, false);

        // Runs in exactly the cases where the item above was disabled. The filter item then gets
        // show-as-action 0, and the item sharing the search id gets a mode derived from the
        // FeatureGate mask; missing items are skipped.
        if (!AppHelperUtils.readFlag(primary) || AppHelperUtils.readFlag(secondary)) {
            MenuItem filterItem = ApiWrapperUtil.findMenuItem(menu, 0x80f6f980 ^ FeatureGate.keyMask);
            if (filterItem != null) {
                FeatureGate.setShowAsAction(filterItem, 0);
            }
            MenuItem adItem = ApiWrapperUtil.findMenuItem(menu, 2131297491);
            if (adItem != null) {
                int action = FeatureGate.keyMask ^ 0xfffffd4e;
                FeatureGate.setShowAsAction(adItem, action);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        registerBilling(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        FragmentManager fm = getSupportFragmentManager(this);
        int resId = 0x7f0902a4 ^ CastHelper.keyMask;
        // The cast assumes that the container holds a ManageAllAppsFrg. A null result skips both
        // the delegation and the refresh at the end.
        ManageAllAppsFrg frg = (ManageAllAppsFrg) getFragment(fm, resId);
        boolean config = false;
        if (frg != null) {
            // Read before delegating, so the cache branch below can use it even though the
            // fragment did not consume the item.
            config = isConfigEnabled(frg);
            if (onFrgOptionsItem(frg, item)) {
                return true;
            }
        }
        int itemId = ApiWrapperUtil.getItemId(item);
        int idAbout = 2131297464;
        // The about item opens the about activity with the same masked value as both int arguments
        // and consumes the item.
        if (itemId == idAbout) {
            getAboutExtraKey();
            int flags1 = ApiWrapperUtil.baseFlag ^ 0x379;
            startAboutActivity(this, flags1, flags1);
            return true;
        }
        int idMemCache = 2131297470;
        if (itemId == idMemCache) {
            // While the fragment reports a pending permission, a short toast with the busy text
            // replaces the cache screen; the item is consumed either way.
            if (config) {
                makeToast(Toast.LENGTH_SHORT, this, getFirstItem(this));
                return true;
            }
            showLargeCache(this);
            return true;
        }
        int idRootFilter = 2131297497;
        int idSysFilter = 2131297480;
        // Ids other than the two filter items go to super and return here. The two filter ids fall
        // through to the toggles and to the shared refresh below.
        if (itemId != idRootFilter) {
            if (itemId != idSysFilter) {
                return super.onOptionsItemSelected(item);
            }
        } else {
            // Inverts the show-system-apps preference. If it was true, Boolean false is stored
            // under the key decoded from offset 4, and the refresh below then reads the new value.
            boolean showSys = isShowSysAppsPref();
            getSharedPrefs();
            String key = ApiWrapperUtil.decodeString(getEncodedTable(), 4, StringDecoder.offset ^ 0x10a, 2152);
            Boolean boxed = AppHelperUtils.boxValue(!showSys);
            storeValue(boxed, key);
        }

        if (itemId == idSysFilter) {
            // Same toggle for the non-openable-apps preference, using the key decoded from offset
            // 39.
            boolean showNonOpenable = isShowNonOpenable();
            getSharedPrefs();
            int flags2 = ApiWrapperUtil.baseFlag ^ 0x36b;
            StringDecoder.decode(getEncodedTable(), 17, flags2, 1876);
            String key2 = AppHelperUtils.decodeString(getEncodedTable(), 39, ApiWrapperUtil.baseFlag ^ 0x36b, 698);
            Boolean boxed2 = AppHelperUtils.boxValue(!showNonOpenable);
            storeValue(boxed2, key2);
        }

        // Pushes both preferences into the fragment and reloads it. showLabelsFlag receives the
        // show-system-apps value and reverseSortFlag the non-openable value; the loader is marked
        // dirty before the sort-changed broadcast is sent.
        if (frg != null) {
            Context ctx = getContext(frg);
            boolean labels = isShowSysAppsPref();
            frg.showLabelsFlag = labels;
            boolean reverse = isShowNonOpenable();
            frg.reverseSortFlag = reverse;
            PackageSizeCache loader = getFrgLoader(frg);
            loader.dirty = true;
            sendSortChanged(frg);
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem sortItem = ApiWrapperUtil.findMenuItem(menu, 0x7f0905d6 ^ StringDecoder.offset);
        if (sortItem != null) {
            getComponentKey();
            boolean sort = isReverseSortEnabled();
            ApiWrapperUtil.setItemVisible(sortItem, sort);
        }

        MenuItem moreItem = ApiWrapperUtil.findMenuItem(menu, 0x80f6fa18 ^ AppHelperUtils.mask);
        if (moreItem != null) {
            boolean show = isShowSysAppsPref();
            ApiWrapperUtil.setItemVisible(moreItem, show);
        }

        MenuItem searchItem = ApiWrapperUtil.findMenuItem(menu, 0x7f0905cf ^ StringDecoder.offset);
        if (searchItem != null) {
            boolean show = isShowNonOpenable();
            ApiWrapperUtil.setItemVisible(searchItem, show);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        boolean newMode = isGridViewEnabled();
        boolean oldMode = prefsFlag;
        // The string decoded at offset 61 is what showAd receives in both branches below.
        String unit = ApiWrapperUtil.decodeString(getEncodedTable(), 61, StringDecoder.offset ^ 0x116, 387);
        // Example: prefsFlag is false from onCreate and the preference is switched on elsewhere.
        // On return newMode is true, so prefsFlag becomes true and either requestAd or showAd
        // runs, chosen by isFragmentReady.
        if (newMode != oldMode) {
            prefsFlag = newMode;
            if (isFragmentReady(this)) {
                requestAdFor(this);
            } else {
                showAd(this, unit);
            }
        }

        int resumeCount = getResumeCount(this);
        // Only when the resume counter equals 1 does the ad request repeat and
        // showInterstitialIfNeeded run. This can happen in the same call as the change branch
        // above.
        if (resumeCount == 1) {
            if (isFragmentReady(this)) {
                requestAdFor(this);
            } else {
                showAd(this, unit);
            }
            AdInterstitialManager.Companion companion = getAdCompanion();
            showInterstitialIfNeeded(this);
        }
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        setSearchMode(this, true);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        setSearchMode(this, false);
    }

    @Override
    public final void inflateDrawerMenu(MenuInflater inflater, MenuBuilder menu) {
        ApiWrapperUtil.inflateMenu(inflater, 0x7f0e035e ^ ApiWrapperUtil.baseFlag, menu);
        MenuItem deleteItem = findActionItem(menu, 0x7f090658 ^ CastHelper.keyMask);
        ApiWrapperUtil.setItemVisible(deleteItem, true);
    }

    @Override
    public final void onViewDetached() {
    }

    @Override
    public final boolean onPrepareDrawerMenu(Menu menu) {
        boolean handled = false;
        MenuItem shareItem = findActionItem(menu, 0x7f090614 ^ CastHelper.keyMask);
        if (shareItem != null) {
            boolean enabled = isShareAvailable();
            ApiWrapperUtil.setItemEnabled(shareItem, enabled);
            handled = true;
        }

        AtomicBoolean flag = getAtomicFlag();
        boolean archivalEnabled = isArchivalEnabled();
        if (!archivalEnabled) {
            int flags = ApiWrapperUtil.baseFlag ^ 0x7f0907dc;
            MenuItem archiveItem = findActionItem(menu, flags);
            if (archiveItem != null) {
                ApiWrapperUtil.setItemEnabled(archiveItem, false);
                handled = true;
            }
        }

        boolean archivalSupported = isArchivalSupported();
        if (!archivalSupported) {
            int assignmentKey = 0x80f6f9e3 ^ FeatureGate.keyMask;
            MenuItem exportItem = findActionItem(menu, assignmentKey);
            if (exportItem != null) {
                ApiWrapperUtil.setItemEnabled(exportItem, false);
                // Returns at once, skipping the final return of handled; the result is still true
                // because an item was changed.
                return true;
            }
        }
        return handled;
    }

    @Override
    public final void onUsagePermissionResult(boolean granted) {
        if (granted) {
            FragmentManager fm = getSupportFragmentManager(this);
            int resId = 0x80f6fd26 ^ FeatureGate.keyMask;
            ManageAllAppsFrg frg = (ManageAllAppsFrg) getFragment(fm, resId);
            if (frg != null) {
                refreshList(frg, true);
            }
        }
    }

    @Override
    public final boolean onMenuAction(Fragment callback) {
        return true;
    }

    @Override
    public final void onAdVisibility(boolean hasSelection) {
        getSelectionKey();
        boolean available = isBillingAvailable(this);
        boolean showActions = !available && hasSelection;
        if (showActions) {
            checkBilling(this);
        }
    }

    @Override
    public final void onAppCountChanged(ManageAllAppsFrg frag, int visibleCount) {
        TextView tv = countText;
        Locale locale = getLocale();
        Integer countObj = ApiWrapperUtil.boxInt(visibleCount);
        Object[] args = new Object[1];
        // The array has one slot, so the XOR result must be 0 or the store throws
        // ArrayIndexOutOfBoundsException. With visibleCount 12, args[0] holds Integer 12.
        args[CastHelper.keyMask ^ 0x2c6] = countObj;
        int fmtOffset = StringDecoder.offset ^ 0x105;
        String fmt = ApiWrapperUtil.decodeString(getEncodedTable(), 78, fmtOffset, 379);
        String text = ApiWrapperUtil.formatString(locale, fmt, args);
        ApiWrapperUtil.setText(tv, text);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = ApiWrapperUtil.getItemId(item);
        int idMoveApps = 2131297439;
        if (itemId == idMoveApps) {
            startMoveApps(this);
            return true;
        }

        int idOpenMoreApps = 2131297438;
        if (itemId != idOpenMoreApps) {
            int idHideApps = 2131297465;
            if (itemId == idHideApps) {
                launchHideApps(this);
                return true;
            }

            int idArchiveApps = 2131297441;
            if (itemId == idArchiveApps) {
                startArchiveAppsWnd(this);
                return true;
            }

            // Derived once and applied as intent flags to the freeze, groups and dashboard intents
            // below.
            int newTaskFlag = 0x400037d ^ ApiWrapperUtil.baseFlag;

            int idFreezeApps = 2131297452;
            if (itemId == idFreezeApps) {
                Intent intent = new Intent(this, FreezeAppsWnd.class);
                AppHelperUtils.setIntentFlags(intent, newTaskFlag);
                AppHelperUtils.startIntent(this, intent);
                return true;
            }

            int idShowGroups = 2131297472;
            if (itemId == idShowGroups) {
                AppHelperUtilsWnd.prepareNavigation();
                Intent intent = new Intent(this, ShowAppsOfGroupsWnd.class);
                AppHelperUtils.setIntentFlags(intent, newTaskFlag);
                CastHelper.startIntent(this, intent);
                return true;
            }

            int idDashboard = 2131297444;
            if (itemId == idDashboard) {
                Intent intent = new Intent(this, DashboardWnd.class);
                AppHelperUtils.setIntentFlags(intent, newTaskFlag);
                CastHelper.startIntent(this, intent);
                return true;
            }

            int idSizeGraph = 2131297447;
            if (itemId == idSizeGraph) {
                // If archival is not supported, the size-graph item is reported as not handled.
                // Otherwise DeviceSizeHistoryWnd starts after a second identical check.
                boolean isArchivalSupported = isArchivalSupported();
                if (!isArchivalSupported) {
                    return false;
                }
                boolean isArchivalSupported2 = isArchivalSupported();
                if (isArchivalSupported2) {
                    Intent intent = new Intent(this, DeviceSizeHistoryWnd.class);
                    CastHelper.startIntent(this, intent);
                    return true;
                }
                return true;
            }

            if (itemId == 2131297494) {
                getComponentKey();
                openMoreApps(this);
                return true;
            }

            int idAbout = 2131297436;
            if (itemId == idAbout) {
                applyAboutLayout(this);
                return true;
            }

            int idSettings = 2131297490;
            if (itemId == idSettings) {
                getComponentKey();
                Intent intent = new Intent(this, PrefsWnd.class);
                // PrefsWnd receives this activity's component under the key read from
                // PrefsWnd.componentKey, plus the int 2 under the start-page key.
                String extraKey = getComponentKey();
                ComponentName component = new ComponentName(this, getClass().getName());
                ApiWrapperUtil.putExtraComponent(intent, extraKey, component);
                String startPage = getStartPageKey();
                FeatureGate.putExtraInt(intent, startPage, 2);
                AppHelperUtils.startIntent(this, intent);
                return true;
            }

            if (itemId == 2131297476) {
                getComponentKey();
                startPrefsWnd(this);
                return true;
            }

            int idRate = 2131297496;
            if (itemId == idRate) {
                // The toast text is a string resource whose id comes from XORing the decoder
                // offset with a constant.
                showToastRes(this, StringDecoder.offset ^ 0x97);
                return true;
            }

            return super.onNavigationItemSelected(item);
        }
        // Reached only by the idOpenMoreApps item, which is reported as handled without any
        // further call.
        return true;
    }
}
