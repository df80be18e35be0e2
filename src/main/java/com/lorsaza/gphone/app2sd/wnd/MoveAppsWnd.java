/*
 * Hosts the main move-apps screen: a ViewPager of app-list pages with a selection count in the
 * action bar, and a tab strip on tablets or an action-bar drop-down list elsewhere. onCreate must
 * run first, because it wires the pager, adapter and tab strip that every later callback reaches
 * through the ApiWrapperUtilWnd and AppHelperUtilsWnd accessors. Options-menu actions go to the
 * pager adapter's currentFragment when it is an AppListFragment; most of them are refused with a
 * busy toast while that fragment has a permission pending. Drawer items open sibling windows. Once
 * the activity is resumed, selection-count updates may raise one of two non-cancelable storage
 * dialogs, picked by system properties, storage checks and the device maker or brand.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.DiskInfo;
import android.os.storage.StorageManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.frg.MyPagerSlidingTabStrip;
import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.group.ui.CastHelperWnd;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import unnamed.AboutPolicy;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import unnamed.ActivityStateHelper;
import unnamed.AdManager;
import unnamed.ApiWrapperUtil;
import unnamed.ApiWrapperUtilWnd;
import unnamed.AppHelperUtils;
import unnamed.AppHelperUtilsWnd;
import unnamed.AppMenuActivity;
import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.ArchivalSupport;
import unnamed.BaseDialogFragment;
import unnamed.BaseMainActivity;
import unnamed.BillingObserver;
import unnamed.BaseAppsFrg;
import unnamed.DisplayUtils;
import unnamed.FabHost;
import unnamed.FlexibleWrapper;
import unnamed.LoadingListener;
import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.ConstHelper;
import unnamed.ObjectHelper;
import unnamed.OnNavigationListener;
import unnamed.PackageSizeCache;
import unnamed.MainApplication;
import unnamed.MenuUtil;
import unnamed.Messages;
import unnamed.PreferenceItem;
import unnamed.PrefsStore;
import unnamed.SearchListener;
import unnamed.SearchViewMenuController;
import unnamed.SharedHelpers;
import unnamed.StorageVolumes;
import unnamed.SystemStorageUtils;
import unnamed.DialogState;
import unnamed.Strings;
import unnamed.ThemeUtil;
import com.google.android.material.resources.MaterialAttributes;
import unnamed.ToastUtil;
import unnamed.TypedWrapper;

/**
 * The activity receives list-navigation picks (OnNavigationListener), search-close events, FAB
 * lookups and usage-permission and ad callbacks through the four interfaces listed here, alongside
 * the BaseMainActivity lifecycle.
 */
public final class MoveAppsWnd extends BaseMainActivity implements
        OnNavigationListener, SearchListener, FabHost, LoadingListener {
    static public final int pageIndex = 0;
    /**
     * Every decode call in this class passes this array together with a start offset and a key.
     * Changing the contents or order of the array changes what each of those calls returns,
     * including preference keys and fragment tags.
     */
    private static final short[] encodedStrings = new short[]{1331, 1319, 1338, 1337, 1701, 1714, 1697, 1714, 1701,
            1700, 1714, 1672, 1700, 1720, 1701,
            1699, 2855, 2889, 2924, 2855, 2885, 2919, 2942, 2925, 2889, 2936, 2936, 2939, 1855, 1918, 532, 573, 544,
            575, 563, 550, 531, 545, 539, 572, 550, 567, 544, 572, 563, 574, 543, 545, 565, 534, 574, 565, 532, 544,
            565, 1717, 1721, 1723, 1784, 1719, 1766, 1701, 1721, 1712, 1698, 1784, 1713, 1702, 1726, 1721, 1720,
            1715, 1784, 1719, 1702, 1702, 1764, 1701, 1714, 1784, 1697, 1720, 1714, 1784, 1691, 1721, 1696, 1715,
            1687, 1702, 1702, 1701, 1665, 1720, 1714, 1778, 1717, 1712, 1711, 1268, 1237, 1275, 1226, 1226, 1160,
            1257, 1278, 1271, 1225, 1245, 1278, 1238, 1245, 1276, 1224, 1245, 526, 529, 526, 535, 2431, 2423, 2427,
            2408, 2407, 738, 755, 763, 757, 759, 755, 2063, 2072, 2073, 2064, 2068, 2152, 2144, 2144, 2152, 2147,
            2154, 719, 719, 720, 720, 2210, 2237, 2237, 2210, 283, 263, 257, 275, 282, 261, 1564, 1537, 1557, 1539,
            1553, 1565, 2023, 2037, 2035, 2037, 1282, 1322, 1328, 1290, 1353, 1353, 1303, 1296, 1290, 1288, 1289,
            1289, 1283, 1367, 1303, 1286, 1282, 1303, 1299, 1288, 1288, 1283, 1303, 1280, 1284, 1300, 1297, 1286,
            1318, 1300, 1310, 1303, 1353, 1365, 1300, 1282, 1347, 1288, 1353, 1283, 1353, 1281, 1295, 1289, 2998,
            3002, 3000, 3067, 2996, 3045, 2982, 3002, 2995, 2977, 3067, 2994, 2981, 3005, 3002, 3003, 2992, 3067,
            2996, 2981, 2981, 3047, 2982, 2993, 3067, 2978, 3003, 2993, 3067, 2968, 3002, 2979, 2992, 2964, 2981,
            2981, 2982, 2946, 3003, 2993, 3057, 2996, 2988, 2992};

    public MyViewPager viewPager;
    public FloatingActionButton fab;
    /**
     * Read from a boolean resource in onCreate.
     */
    public boolean hasAds;
    /**
     * Holds the grid-view preference as last applied. onCreate seeds it, and onResumeFragments
     * overwrites it when the preference no longer matches ApiWrapperUtilWnd.isGridMode.
     */
    public boolean isSearchMode;
    public MyPagerSlidingTabStrip tabStrip;
    /**
     * The count view inside the custom action-bar layout. updateSelectCount writes it, and
     * AppMenuFragment.onResume resets it to 0.
     */
    public TextView countText;
    /**
     * Set on the first fragment resume of a fresh (not recreated) instance. updateSelectCount
     * clears it once the activity is resumed.
     */
    public boolean pendingReload;
    public MoveAppsPagerAdapter pagerAdapter;

    /**
     * Starts this window from any FragmentActivity. The intent flags come from a constant XORed
     * with a seed, and the launch goes through CastHelper rather than a direct startActivity call.
     */
    public static void startMoveApps(FragmentActivity caller) {
        ConstHelper.decode(encodedStrings, 0, ApiWrapperUtil.SEED_A ^ 0x379, 1365);
        Intent intent = new Intent(caller, MoveAppsWnd.class);
        AppHelperUtils.addFlags(intent, 0x400037d ^ ApiWrapperUtil.SEED_A);
        CastHelper.startActivityFor(caller, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SetTopWnd runs before setContentView, so the window state it sets is in place before the
        // layout inflates.
        SetTopWnd(true);

        // The layout id is the XOR of two helper-supplied ints and a constant. All three parts
        // must stay in step, or a different layout, or none, is inflated.
        setContentView(CastHelper.getIntFrom(ObjectHelper.getLayoutId()) ^ 0x7f0c6fe8
                ^ CastHelper.getIntFrom(AppHelperUtils.getLayoutSeed()));

        // The two NavBarItems are installed only when applyTransparentNavigation reports true. The
        // second one wraps the same view id that is cast to MyViewPager below, so the pager takes
        // part in the navigation-bar handling.
        if (applyTransparentNavigation(MaterialAttributes.resolveBoolean(this, 0x80fbfed7 ^ AppHelperUtils.SEED_A, true),
                requireView(0x7f09074f ^ ConstHelper.SEED_A), null)) {
            NavBarItem navBarItem = new NavBarItem(requireView(0x80f6fe93 ^ AppHelperUtils.SEED_A),
                    CastHelper.SEED_A ^ 0x2c5, false);
            NavBarItem navBarItem2 = new NavBarItem(requireView(0x80f6fb9b ^ AppHelperUtils.SEED_A),
                    CastHelper.SEED_A ^ 0x2c5, false);
            NavigationBarHelper.install(this, navBarItem, new NavigationBarHelper[]{navBarItem2});
        }
        // The toolbar must be set as the support action bar first, so that getSupportActionBar on
        // the next line returns it and not null.
        SetSupportActionBar(0x7f09048c ^ CastHelper.SEED_A);
        ActionBar actionBar = getSupportActionBar();
        // The count TextView is found inside the custom view inflated from
        // app_main_actionbar_count. That view stays hidden unless custom display is enabled on the
        // following line.
        countText = (TextView) ApiWrapperUtil.findView(
                blBaseGgFrgWnd.SetActionBarCustomView(actionBar, R.layout.app_main_actionbar_count,
                        0x800114 ^ ConstHelper.SEED_A),
                CastHelper.getIntFrom(ObjectHelper.getTitleId()) ^ 0x7f13ad28);
        actionBar.setDisplayShowCustomEnabled(true);

        isSearchMode = PrefsWnd.isGridViewType();
        fab = (FloatingActionButton) requireView(0x80f6f8b2 ^ ObjectHelper.SEED_A);
        viewPager = (MyViewPager) requireView(0x80f6fb9b ^ AppHelperUtils.SEED_A);
        // A single derived value serves twice: as the pager's offscreen page limit, and, after
        // dp-to-px conversion, as the page margin set below.
        int offscreenLimit = AppHelperUtils.SEED_A ^ 0xfffffec5;
        ApiWrapperUtil.setOffscreenLimit(viewPager, offscreenLimit);

        AppHelperUtils.setPageMarginDrawable(ApiWrapperUtilWnd.getViewPager(this), 0x80f7fc90 ^ ObjectHelper.SEED_A);
        ObjectHelper.setPageMargin(ApiWrapperUtilWnd.getViewPager(this), DisplayUtils.dpToPx(offscreenLimit));

        // The adapter is built on the support FragmentManager and set on the pager before the tab
        // strip's setViewPager call. The strip reads its tabs from the adapter, so this order
        // matters.
        pagerAdapter = new MoveAppsPagerAdapter(this,
                getSupportFragmentManager());
        ApiWrapperUtilWnd.getViewPager(this).setAdapter(pagerAdapter);
        tabStrip = (MyPagerSlidingTabStrip) requireView(0x7f09079a ^ CastHelper.SEED_A);
        hasAds = AppHelperUtils.getBoolean(getResources(),
                0x80fafd5d ^ ObjectHelper.SEED_A);
        // Page changes from the strip are passed to a TypedWrapper around this activity, so swipes
        // reach the activity's own handlers.
        AppHelperUtilsWnd.getTabStrip(this).setOnPageChangeListener(new TypedWrapper(this, (byte) 24));
        AppHelperUtilsWnd.getTabStrip(this).setViewPager(ApiWrapperUtilWnd.getViewPager(this));

        // without the tab strip the pages are picked from the action bar list
        if (!CastHelper.isTablet(this)) {
            // On non-tablets the strip is hidden and the pages are chosen from a drop-down list.
            // That list uses the adapter's titles array, so its positions line up with page
            // indexes, and picks are delivered to this activity as the navigation listener.
            AppHelperUtils.setVisibility(AppHelperUtilsWnd.getTabStrip(this), CastHelper.SEED_A ^ 0x2ce);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            Context themeContext = actionBar.getThemedContext();
            String[] titles = ApiWrapperUtilWnd.getPagerAdapter(this).titles;
            ArrayAdapter<String> navAdapter = new ArrayAdapter<>(themeContext, 0x7f0c0368 ^ CastHelper.SEED_A,
                    titles);
            CastHelper.setDropDownResource(navAdapter, 0x80f3ff6c ^ AppHelperUtils.SEED_A);
            actionBar.setListNavigationCallbacks(navAdapter, this);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The menu is prepared and inflated before the search controller binds to the search item.
        // The item lookup would return null against an empty menu.
        MenuUtil.prepare(menu);
        InflateMenu(0x7f0e02d9 ^ CastHelper.SEED_A, menu);
        int searchItemId = 0x80f6fa12 ^ AppHelperUtils.SEED_A;
        new SearchViewMenuController(
                menu, ApiWrapperUtil
                        .findMenuItem(menu, searchItemId),
                new FlexibleWrapper(this, (byte) 21));

        MenuItem findModeItem = ApiWrapperUtil.findMenuItem(menu, 0x7f090617 ^ CastHelper.SEED_A);
        if (findModeItem != null) {
            // The check mark mirrors the stored reverse-sort flag, which the multi-mode action in
            // onOptionsItemSelected flips.
            ApiWrapperUtil.setChecked(findModeItem, AppPrefs.isReverseSort());
        }
        AppState appState = AppState.instance;
        MenuItem folderModeItem = ApiWrapperUtil.findMenuItem(menu, 0x80f6f988 ^ ObjectHelper.SEED_A);
        if (folderModeItem != null) {
            // Shown only when AppState.pending is set and AppState.busy is not. For example,
            // pending=true with busy=false shows it, and either flag the other way hides it.
            boolean folderModeVisible = AppHelperUtils.readFlag(appState.pending)
                    && !AppHelperUtils.readFlag(appState.busy);
            ApiWrapperUtil.setVisible(folderModeItem, folderModeVisible);
        }
        MenuItem setModeItem = ApiWrapperUtil.findMenuItem(menu,
                0x7f090798 ^ ApiWrapperUtil.SEED_A);
        if (setModeItem != null) {
            if (AppHelperUtils.readFlag(appState.pending)) {
                AppHelperUtils.readFlag(appState.busy);
            }
            // Whatever the flag reads above return, this item always ends up hidden.
            ApiWrapperUtil.setVisible(setModeItem, false);
        }
        // This covers the case where the folder item is hidden (pending unset or busy set). One
        // item is demoted to never show as an action, and the search item gets a derived
        // show-as-action mode, which keeps search reachable in the bar.
        if (!AppHelperUtils.readFlag(appState.pending)
                || AppHelperUtils.readFlag(appState.busy)) {
            MenuItem item = ApiWrapperUtil.findMenuItem(menu, 0x80f6fa05 ^ AppHelperUtils.SEED_A);
            if (item != null) {
                ObjectHelper.setShowAsAction(item, 0);
            }
            MenuItem searchItem = ApiWrapperUtil.findMenuItem(menu, searchItemId);
            if (searchItem != null) {
                ObjectHelper.setShowAsAction(searchItem,
                        ApiWrapperUtil.SEED_A ^ 0x377);
            }
        }
        return (true);
    }

    @Override
    public final void onDestroy() {
        // The billing listener is released before super.onDestroy, while the activity is still
        // intact.
        BillingObserver.releaseListener(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Everything page-specific acts on whichever fragment the adapter currently reports. When
        // that is not an AppListFragment, only the activity-wide items further down can match.
        Fragment fragment = ApiWrapperUtilWnd.getPagerAdapter(this).currentFragment;
        boolean isBusy;
        if (fragment instanceof AppListFragment) {
            AppListFragment listFragment = (AppListFragment) fragment;
            isBusy = listFragment.isPendingPermission();
            FragmentActivity activity = listFragment.requireActivity();
            int itemId = ApiWrapperUtil.getItemId(item);
            if (itemId == R.id.menu_app_move) {
                // Each list action starts with the same guard. While the fragment has a permission
                // pending, a short busy toast is shown and the item is reported as handled, so
                // nothing else runs.
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }
                String[] packages = listFragment.packageArray;
                // A null or empty package list consumes the click without doing anything.
                if (packages == null || packages.length == 0) {
                    return (true);
                }
                FragmentActivity ownerActivity = listFragment.getActivity();
                if (ownerActivity != null) {
                    // The selected-package set is loaded before the membership checks. When the
                    // set has any entries, packages already in it are left out. For example, with
                    // list [a, b, c] and b in the set, b is never added to pkgs. When the set is
                    // empty, the whole list is copied.
                    AppPrefs.ensureSelectedPackages();
                    ArrayList<String> pkgs;
                    if (AppHelperUtils.getSetSize(PrefsWnd.uniqueItems) > 0) {
                        int len = listFragment.packageArray.length;
                        pkgs = new ArrayList<>(len);
                        for (int i = 0; i < len; i += AppHelperUtils.SEED_A ^ 0xfffffec0) {
                            String name = listFragment.packageArray[i];
                            if (!AppPrefs.isInSelectedPackages(name)) {
                                ObjectHelper.addToList(pkgs, name);
                            }
                        }
                    } else {
                        pkgs = new ArrayList<>(ApiWrapperUtil.toList(listFragment.packageArray));
                    }
                    // Without root mover or root access, the list goes to the batch-move window.
                    // The move2App flag is true only for listMode 1. With root, the packages are
                    // instead toggled in the fragment's action mode, which is started first if
                    // none is active. Either path ends by consuming the click, and an empty list
                    // does nothing.
                    boolean rootMover = AppPrefs.isRootAppMoverOrAccess();
                    if (!rootMover) {
                        boolean move2App = listFragment.listMode == 1;
                        if (!ApiWrapperUtil.isEmptyList(pkgs)) {
                            BatchMoveAppsWnd.launchBatchMove(ownerActivity, pkgs, move2App, -1, true);
                            return true;
                        }
                    } else {
                        if (ApiWrapperUtil.sizeOfList(pkgs) > 0) {
                            if (listFragment.actionMode == null) {
                                listFragment.startActionMode();
                            }
                            for (int i = 0, size = ApiWrapperUtil.sizeOfList(pkgs); i < size; i += CastHelper.SEED_A ^ 0x2c7) {
                                String name = (String) CastHelper.getListItem(pkgs, i);
                                listFragment.toggleSelection(name);
                            }
                        }
                    }
                }
                return true;
            } else if (itemId == R.id.menu_app_select_mode) {
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }
                listFragment.startActionMode();
                return (true);
            } else if (itemId == R.id.menu_app_select_by_mode) {
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }
                AppListFragment.ChoiceDialogFragment.showSortDialog(listFragment);
                return (true);
            } else if (itemId == R.id.menu_app_move_multi_mode) {
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }

                // The stored flag is negated and written to both the fragment field and the
                // preference store under the decoded key. The app cache is then rebuilt and the
                // activity is told of the change, which lets the menu check mark follow the new
                // value.
                boolean multiMode = listFragment.reverseSort = !AppPrefs.isReverseSort();
                String key = ConstHelper.decode(encodedStrings, 4, ConstHelper.SEED_A ^ 0x10b, 1751);
                PrefsStore.savePreference(AppHelperUtils.getBoxedBoolean(multiMode), key);
                listFragment.refreshAppsCache(null);
                AppHelperUtils.notifyChange(activity);
                return (true);
            } else if (itemId == R.id.menu_app_refresh) {
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }
                // The spinner is switched on only if the layout can refresh and is not already
                // spinning. The refresh itself runs either way.
                SwipeRefreshLayout swipeRefresh = listFragment.swipeRefresh;
                if (swipeRefresh != null && CastHelper.isRefreshable(swipeRefresh)) {
                    swipeRefresh = listFragment.swipeRefresh;
                    if (!swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(true);
                }
                listFragment.refresh(true);
                return (true);
            } else if (itemId == R.id.menu_free_all_cache) {
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }
                // The free-all-cache window opens only once the fragment's permission is granted.
                // Otherwise the click is consumed and nothing happens.
                if (listFragment.permissionState.granted) {
                    FragmentActivity ownerActivity = listFragment.getActivity();
                    if (ownerActivity != null) {
                        Intent intent = new Intent(ownerActivity,
                                FreeAllCacheWnd.class);
                        AppHelperUtils.startActivityIntent(ownerActivity, intent);
                    }
                }
                return (true);
            } else if (itemId == 2131297484
                    || itemId == 2131297509) {
                if (listFragment.isPendingPermission()) {
                    ToastUtil.show(Toast.LENGTH_SHORT, activity, Messages.getBusyText(activity));
                    return (true);
                }
                // When AppState.pending is not set, the upgrade (licence) window is not opened, and
                // the confirmation dialog shows instead.
                if (AppHelperUtils.readFlag(AppState.instance.pending)) {
                    LicWnd.show(activity);
                } else {
                    AppListFragment.showConfirmFragment(activity);
                }
                return (true);
            } else if (itemId == R.id.menu_find_mode) {
                AppPrefs.openMoreApps(activity);
                return (true);
            }
        } else {
            isBusy = false;
        }

        // Activity-wide items. isBusy is true only when the current page is an AppListFragment
        // with a permission pending, so these items are never blocked on other page types.
        int itemId = ApiWrapperUtil.getItemId(item);
        if (itemId == R.id.menu_intro_help) {
            AboutPolicy.startAboutActivity(this, ApiWrapperUtil.SEED_A ^ 0x378, AppHelperUtils.SEED_A ^ 0xfffffec5);
            return (true);
        } else if (itemId == R.id.menu_select_app) {
            if (isBusy) {
                ToastUtil.show(Toast.LENGTH_SHORT, this, Messages.getBusyText(this));
                return (true);
            }
            LargeCacheWnd.start(this);
            return (true);
        } else if (itemId == R.id.menu_select_none) {
            if (isBusy) {
                ToastUtil.show(Toast.LENGTH_SHORT, this, Messages.getBusyText(this));
                return (true);
            }
            // Opens the ignored-apps window with -1 as its argument.
            IgnoredMovableAppsWnd.start(this, -1);
            return (true);
        }
        // Any id not matched above falls through to the base activity.
        return (super.onOptionsItemSelected(item));
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The visibility rules below apply only to app-list pages, and only after
        // onCreateOptionsMenu has run and the menu has items.
        Fragment fragment = ApiWrapperUtilWnd.getPagerAdapter(this).currentFragment;
        if (!(fragment instanceof AppListFragment)) {
            return super.onPrepareOptionsMenu(menu);
        }
        if (IsOnCreateOptionsMenuCalled()) {
            if (CastHelper.countMenuItems(menu) > 0) {
                MenuItem moveTo = ApiWrapperUtil.findMenuItem(menu, 0x80f6f981 ^ ObjectHelper.SEED_A);
                AppListFragment listFragment = (AppListFragment) fragment;
                FragmentActivity activity = listFragment.getActivity();
                // The move item shows when the fragment has an activity, listMode is not 2 and a
                // package list exists. If the selected set is empty, the list must be non-empty.
                // If the set has entries, at least one listed package must be outside it. For
                // example, a set that holds every listed package hides the item.
                boolean show = false;
                if (activity != null) {
                    if (listFragment.listMode != 2
                            && listFragment.packageArray != null) {
                        AppPrefs.ensureSelectedPackages();
                        int count = AppHelperUtils.getSetSize(PrefsWnd.uniqueItems);
                        String[] packages = listFragment.packageArray;
                        if (count > 0) {
                            for (int i = 0, len = packages.length; i < len; i += ApiWrapperUtil.SEED_A ^ 0x37c) {
                                String name = listFragment.packageArray[i];
                                if (!AppPrefs.isInSelectedPackages(name)) {
                                    show = true;
                                    break;
                                }
                            }
                        } else {
                            show = packages.length > 0;
                        }
                    }
                }
                ApiWrapperUtil.setVisible(moveTo, show);

                MenuItem selectMode = ApiWrapperUtil.findMenuItem(menu, 0x80f6f991 ^ ObjectHelper.SEED_A);
                // The select-mode item is always visible, but it is enabled only when the package
                // list is non-null and non-empty.
                ApiWrapperUtil.setVisible(selectMode, true);
                String[] selected = listFragment.packageArray;
                AppHelperUtils.setEnabled(selectMode, (selected != null ? selected.length : 0) != 0);

                // Hidden in listMode 2, which is the same mode that keeps the move item hidden.
                ApiWrapperUtil.setVisible(
                        ApiWrapperUtil.findMenuItem(menu,
                                0x80f6fa68 ^ AppHelperUtils.SEED_A), listFragment.listMode != 2);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // When the grid preference no longer matches isGridMode, isSearchMode takes the preference
        // and one ad path runs: requestAd if ads can show, otherwise showAd with the decoded key.
        boolean gridViewType = PrefsWnd.isGridViewType();
        boolean gridMode = ApiWrapperUtilWnd.isGridMode(this);
        String key = AppHelperUtils.decode(encodedStrings, 16, ObjectHelper.SEED_A ^ 0xfffffd48, 2824);
        if (gridViewType != gridMode) {
            this.isSearchMode = gridViewType;

            if (BaseAppsFrg.canShowAds(this)) {
                requestAd();
            } else {
                showAd(key);
            }
        }
        // Runs only on the first fragment resume of this instance. On a first resume where the
        // preference also changed, the ad path above runs a second time here.
        if (GetResumeFragmentsCalledCount() == 1) {
            if (!IsReCreated()) {
                this.pendingReload = true;
            }
            if (BaseAppsFrg.canShowAds(this)) {
                requestAd();
            } else {
                showAd(key);
            }
            AdInterstitialManager.Companion.onResumeRefresh(this);
        }
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        // The count and related views hidden when an action mode starts are restored here when it
        // ends.
        CastHelperWnd.setActionModeVisible(this, true);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        CastHelperWnd.setActionModeVisible(this, false);
    }

    @Override
    public final void inflateDrawerMenu(MenuInflater inflater, MenuBuilder menu) {
        // Inflates the shared drawer menu and checks the entry for this window, so the drawer
        // marks it as current.
        ApiWrapperUtil.inflateMenu(inflater, R.menu.app_search, menu);

        ApiWrapperUtil.setChecked(
                menu.findItem(0x80f6fa5e ^ AppHelperUtils.SEED_A),
                true);
    }

    @Override
    public final void onSearchClosed() {
        AppPrefs.isSearchActive(this);
    }

    @Override
    public final boolean onPrepareDrawerMenu(Menu menu) {
        // Returns true when at least one of the three items was found and adjusted. If none is
        // present, the result is false.
        boolean visible = false;
        MenuItem refreshItem = menu.findItem(0x80f6fa13 ^ AppHelperUtils.SEED_A);
        if (refreshItem != null) {
            // This item shows only with root access. The other two are hidden when archival is
            // disabled or unsupported.
            ApiWrapperUtil.setVisible(refreshItem, PreferenceItem.hasRootAccess());
            visible = true;
        }
        if (!ArchivalSupport.isArchivalEnabled()) {
            MenuItem item = menu.findItem(0x7f0907dc ^ ApiWrapperUtil.SEED_A);
            if (item != null) {
                ApiWrapperUtil.setVisible(item, false);
                visible = true;
            }
        }
        if (!ArchivalSupport.isArchivalSupported()) {
            MenuItem item = menu.findItem(0x7f090661 ^ CastHelper.SEED_A);
            if (item != null) {
                ApiWrapperUtil.setVisible(item, false);
                visible = true;
            }
        }
        return (visible);
    }

    @Override
    public final void onAdVisibility(boolean opened) {
        // The billing dialog appears only for an opened ad and only when search is not active.
        if (!AppPrefs.isSearchActive(this)) {
            if (opened) {
                BillingObserver.showDialogFor(this);
            }
        }
    }

    /**
     * One flag drives the drawer, pager paging and tab taps together. Passing false leaves the
     * user on the current page with the drawer shut off.
     */
    public final void setSearchMode(boolean searchMode) {
        setDrawerEnabled(searchMode);
        ApiWrapperUtilWnd.getViewPager(this).pagingEnabled = searchMode;
        AppHelperUtilsWnd.getTabStrip(this).setTabsEnabled(searchMode);
    }

    @Override
    public final boolean onDrawerMenuItemSelected(MenuItem item) {
        int itemId = ApiWrapperUtil.getItemId(item);

        // The first id is consumed with no action. The other ids each open a window. Most add
        // FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is brought forward and the
        // activities above it are closed.
        if (itemId == 2131297439) {
            return (true);
        } else if (itemId == 2131297438) {
            Intent intent = new Intent(this, ManageAllAppsWnd.class);
            AppHelperUtils.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppHelperUtils.startActivityIntent(this, intent);
            return (true);
        } else if (itemId == 2131297465) {
            HideAppsWnd.launch(this);
            return (true);
        } else if (itemId == 2131297441) {
            ArchiveAppsWnd.startArchiveAppsWnd(this);
            return (true);
        } else if (itemId == 2131297452) {
            Intent intent = new Intent(this, FreezeAppsWnd.class);
            AppHelperUtils.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppHelperUtils.startActivityIntent(this, intent);
            return (true);
        } else if (itemId == 2131297472) {
            AppHelperUtilsWnd.prepareNavigation();
            Intent intent = new Intent(this,
                    ShowAppsOfGroupsWnd.class);
            AppHelperUtils.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CastHelper.startActivityFor(this, intent);
            return (true);
        } else if (itemId == 2131297444) {
            Intent intent = new Intent(this, DashboardWnd.class);
            AppHelperUtils.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CastHelper.startActivityFor(this, intent);
            return (true);
        } else if (itemId == 2131297447) {
            // When archival is unsupported this returns false, which leaves the item unconsumed.
            // Only a supported device opens the history window.
            if (!ArchivalSupport.isArchivalSupported()) {
                return (false);
            }
            if (ArchivalSupport.isArchivalSupported()) {
                Intent intent = new Intent(this,
                        DeviceSizeHistoryWnd.class);
                CastHelper.startActivityFor(this, intent);
                return (true);
            }
            return (true);
        } else if (itemId == 2131297494) {
            AppPrefs.requestAdFor(this);
            return (true);
        } else if (itemId == 2131297436) {
            AboutWnd.applyLayout(this);
            return (true);
        } else if (itemId == 2131297490) {
            Intent intent = new Intent(this, PrefsWnd.class);
            // Settings is told which component called it and which page to open, so it can return
            // here.
            ApiWrapperUtil.putExtraComponent(intent, PrefsWnd.EXTRA_CALLER, new ComponentName(this,
                    ApiWrapperUtil.getClassName(this)));
            ObjectHelper.putExtraInt(intent, PrefsWnd.EXTRA_START_PAGE,
                    CastHelper.SEED_A ^ 0x2c4);
            AppHelperUtils.startActivityIntent(this, intent);
            return (true);
        } else if (itemId == R.id.menu_find_mode) {
            AppPrefs.openMoreApps(this);
            return (true);
        } else if (itemId == 2131297496) {
            ToastUtil.showToastRes(this, ApiWrapperUtil.SEED_A ^ 0x2ed);
            return (true);
        } else {
            // Unmatched ids go to the base navigation handler.
            return super.onNavigationItemSelected(item);
        }
    }

    @Override
    public final void onPageSelected(int index) {
        ActionBar actionBar = getSupportActionBar();
        // On non-tablets the drop-down is kept in step with the page.
        if (!CastHelper.isTablet(this)) {
            actionBar.setSelectedNavigationItem(index);
        }
        int currentPageIndex = AppHelperUtils
                .getCurrentPage(ApiWrapperUtilWnd.getViewPager(this));
        // setCurrentItem is called only when the pager is not already on the index. A call that
        // started from a pager swipe therefore does not set the same page again.
        if (index != currentPageIndex) {
            ApiWrapperUtilWnd.getViewPager(this).setCurrentItem(index);
        }
    }

    @Override
    public final FloatingActionButton getFab() {
        return CastHelperWnd.getFab(this);
    }

    @Override
    public final void onUsagePermissionResult(boolean granted) {
        // A refused permission changes nothing. A granted one forces a full reload of the current
        // app list, so it can show the newly allowed data.
        if (granted) {
            Fragment fragment = ApiWrapperUtilWnd.getPagerAdapter(this).currentFragment;
            if (fragment instanceof AppListFragment) {
                ((AppListFragment) fragment).refresh(true);
            }
        }
    }

    @Override
    public final boolean onSupportAction(Fragment item) {
        // Lets a fragment ask whether it is the adapter's current page before it starts an action
        // mode.
        return ApiWrapperUtilWnd.getPagerAdapter(this).isCurrentPage(item);
    }

    public final void updateSelectCount(AppListFragment frg, int count) {
        // The count text changes only when the pager adapter accepts this fragment through
        // isCurrentPage. Counts from other fragments still reach the dialog checks below.
        if (ApiWrapperUtilWnd.getPagerAdapter(this).isCurrentPage(frg)) {
            TextView textView = CastHelperWnd.getCountText(this);
            Locale locale = Strings.getLocale();
            Integer boxedCount = ApiWrapperUtil.boxInteger(count);
            Object[] args = new Object[1];
            // The single format argument is placed at a derived index, and the format string is
            // decoded from the table, using the app locale.
            args[AppHelperUtils.SEED_A ^ 0xfffffec1] = boxedCount;
            ApiWrapperUtil.setText(textView,
                    ApiWrapperUtil.formatString(locale,
                            AppHelperUtils.decode(encodedStrings, 28, ObjectHelper.SEED_A ^ 0xfffffd46, 1818),
                            args));
        }
        // The dialog checks run only while the activity is resumed. Each check clears
        // pendingReload first.
        if (ObjectHelper.isActivityResumed(this)) {
            this.pendingReload = false;
            // When the first flag is off and the device passes isAdoptableOnDevice, only the
            // format dialog is considered. If that dialog is already shown or the window is
            // invalid, nothing else happens, because the else branch is skipped.
            if (!DialogState.isFlagOn(
                    ObjectHelper.decode(encodedStrings, 30, ConstHelper.SEED_A ^ 0x11e, 594))
                    && FormatAsInternalDlgFrg.isAdoptableOnDevice(this)) {
                FragmentManager fm = getSupportFragmentManager();
                String tag = ObjectHelper.decode(encodedStrings, 55, CastHelper.SEED_A ^ 0x2ea, 1750);
                // The same tag is used for the lookup and the show, so a dialog that is already
                // displayed is not added twice.
                if (fm.findFragmentByTag(tag) == null && !ActivityStateHelper.IsWndInvalid(this)) {
                    ThemeUtil.showFragmentDialog(this, new FormatAsInternalDlgFrg(), fm, tag);
                    return;
                }
            } else if (!DialogState.isFlagOn(
                    AppHelperUtils.decode(encodedStrings, 99, ObjectHelper.SEED_A ^ 0xfffffd55, 1210))) {
                // The listing arguments match those in isAdoptableOnDevice, so both paths test the
                // same package query.
                PackageSizeCache cache = MainApplication.getInstance().sizeCache;
                // The NoApp2Sd dialog needs an empty package listing, storage that is not
                // emulated, storage not matched by isRemovableStorage, and a maker or brand in one
                // of the two lists below.
                if (cache.getPackageNames(this, 2, 4, false, true, false).length <= 0
                        && !ArchivalSupport.isEmulatedStorage(this)
                        && !ArchivalSupport.isRemovableStorage(this)) {
                    String brand4 = ApiWrapperUtil.decode(encodedStrings, 116, AppHelperUtils.SEED_A ^ 0xfffffec5,
                            632);
                    String brand5 = ObjectHelper.decode(encodedStrings, 120, ObjectHelper.SEED_A ^ 0xfffffd41, 2322);
                    String brand0 = AppHelperUtils.decode(encodedStrings, 125, CastHelper.SEED_A ^ 0x2c0, 666);
                    String brand1 = ApiWrapperUtil.decode(encodedStrings, 131, AppHelperUtils.SEED_A ^ 0xfffffec4,
                            2173);
                    String brand2 = ConstHelper.decode(encodedStrings, 136, CastHelper.SEED_A ^ 0x2c0, 2063);
                    ApiWrapperUtil.decode(encodedStrings, 142, ObjectHelper.SEED_A ^ 0xfffffd40, 672);
                    String brand3 = ApiWrapperUtil.decode(encodedStrings, 146, ObjectHelper.SEED_A ^ 0xfffffd40,
                            2253);
                    // Six decoded names fill slots at derived indices. Each name is compared
                    // case-insensitively with both the manufacturer and the brand, and the first
                    // match stops the loop.
                    String[] brands = new String[6];
                    brands[CastHelper.SEED_A ^ 0x2c6] = brand0;
                    brands[AppHelperUtils.SEED_A ^ 0xfffffec0] = brand1;
                    brands[ApiWrapperUtil.SEED_A ^ 0x37f] = brand2;
                    brands[ConstHelper.SEED_A ^ 0x104] = brand3;
                    brands[CastHelper.SEED_A ^ 0x2c2] = brand4;
                    brands[AppHelperUtils.SEED_A ^ 0xfffffec4] = brand5;

                    // the dialog is shown only when the device maker or brand is one of the listed names
                    boolean matched = false;
                    for (int i = 0; i < 6; i += CastHelper.SEED_A ^ 0x2c7) {
                        String brand = brands[i];
                        if (ApiWrapperUtil.equalsIgnoreCase(brand, ApiWrapperUtil.getManufacturer())
                                || ApiWrapperUtil.equalsIgnoreCase(brand, CastHelper.getBrand())) {
                            matched = true;
                            break;
                        }
                    }
                    // The two-name list is tried only when none of the six matched. No match in
                    // either list returns without a dialog.
                    if (!matched) {
                        ApiWrapperUtil.decode(encodedStrings, 150, ConstHelper.SEED_A ^ 0x101, 370);
                        String extraBrand0 = AppHelperUtils.decode(encodedStrings, 156, ConstHelper.SEED_A ^ 0x101,
                                1652);
                        String extraBrand1 = AppHelperUtils.decode(encodedStrings, 162, CastHelper.SEED_A ^ 0x2c2,
                                1926);
                        String[] extraBrands = new String[2];
                        extraBrands[CastHelper.SEED_A ^ 0x2c6] = extraBrand0;
                        extraBrands[CastHelper.SEED_A ^ 0x2c7] = extraBrand1;
                        for (int i = 0; i < 2; i += AppHelperUtils.SEED_A ^ 0xfffffec0) {
                            String brand = extraBrands[i];
                            if (ApiWrapperUtil.equalsIgnoreCase(brand, ApiWrapperUtil.getManufacturer())
                                    || ApiWrapperUtil.equalsIgnoreCase(brand, CastHelper.getBrand())) {
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            return;
                        }
                    }

                    FragmentManager fm = getSupportFragmentManager();
                    ObjectHelper.decode(encodedStrings, 166, CastHelper.SEED_A ^ 0x2ea, 1383);
                    String landingDlgTag = AppHelperUtils.decode(encodedStrings, 210,
                            ObjectHelper.SEED_A ^ 0xfffffd68, 3029);
                    // The dialog is shown only if no fragment with the tag exists and the window
                    // is still valid. This branch returns either way.
                    if (fm.findFragmentByTag(landingDlgTag) == null && !ActivityStateHelper.IsWndInvalid(this)) {
                        ThemeUtil.showFragmentDialog(this, new NoApp2SdDlgFrg(), fm, landingDlgTag);
                    }
                    return;
                }
            }
        }
    }

    /**
     * A non-cancelable OK dialog with the format-as-internal message, raised from
     * updateSelectCount when isAdoptableOnDevice returns true.
     */
    public static final class FormatAsInternalDlgFrg extends BaseDialogFragment {
        public static final int ID = 0;

        public FormatAsInternalDlgFrg() {
            // Both the base-class field and the framework flag are set, which keeps back press and
            // outside taps from closing it.
            this.cancelable = false;
            this.setCancelable(false);
        }

        /**
         * Returns true only when all of these hold: a volume reports isSd(), SystemStorageUtils
         * cannot tell whether apps move to the SD card, the crypto check passes, the package cache lists nothing for these
         * arguments, and the maker is not in the exclusion lists below. A null StorageManager
         * gives false.
         */
        public static boolean isAdoptableOnDevice(ContextWrapper ctx) {
            // Fetching the service by Class needs API 23 or later, and a missing service gives
            // false.
            StorageManager storageManager = ctx.getSystemService(StorageManager.class);
            if (storageManager != null) {
                // The loop advances until it finds a DiskInfo that reports isSd. Running out of
                // volumes returns false, so at least one SD disk is required.
                Iterator<?> iterator = StorageVolumes.getVolumes(storageManager).iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!((DiskInfo) iterator.next()).isSd());
                // On API P and later, only the canMoveAppsToSdCard result matters here. Below P,
                // the check fails only when ro.crypto.state is "encrypted" and ro.crypto.type
                // lowercases to "file". For example, state "encrypted" with type "FILE" on API 27
                // fails. With state "unencrypted", the ternary yields null and the check passes.
                if (SystemStorageUtils.canMoveAppsToSdCard() == null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || !"file"
                        .equals(!"encrypted".equalsIgnoreCase(SharedHelpers.getSystemProperty("ro.crypto.state", ""))
                                ? null
                                : SharedHelpers.getSystemProperty("ro.crypto.type", "").toLowerCase(Locale.US)))) {
                    PackageSizeCache cache = MainApplication.getInstance().sizeCache;
                    if (cache.getPackageNames(ctx, 2, 4, false, true, false).length <= 0) {
                        // If either adoptable property is set, only the two-name list can veto.
                        // Otherwise a one-name list is checked first, followed by the storage
                        // checks and vendor lists. Every comparison ignores case, so "SomeMaker"
                        // matches "somemaker".
                        if (SharedHelpers.getSystemPropertyBoolean("vold.has_adoptable")
                                || SharedHelpers.getSystemPropertyBoolean("persist.fw.force_adoptable")) {
                            String[] manufacturers = {"sony", "samsung"};
                            for (int i = 0; i < 2; i++) {
                                if (manufacturers[i].equalsIgnoreCase(Build.MANUFACTURER)) {
                                    return false;
                                }
                            }
                        } else {
                            if ((new String[]{"samsung"})[0].equalsIgnoreCase(Build.MANUFACTURER)) {
                                return false;
                            }
                            // On emulated storage or storage matched by isRemovableStorage, the
                            // vendor lists are skipped and the method falls through to true.
                            if (!ArchivalSupport.isEmulatedStorage(ctx) && !ArchivalSupport.isRemovableStorage(ctx)) {
                                String[] vendors = {"xiaomi", "redmi", "google", "oppo", "vivo", "meizu"};
                                for (int i = 0; i < 6; i++) {
                                    String vendor = vendors[i];
                                    if (vendor.equalsIgnoreCase(Build.MANUFACTURER)
                                            || vendor.equalsIgnoreCase(Build.BRAND)) {
                                        return false;
                                    }
                                }
                                String[] moreVendors = {"huawei", "asus"};
                                for (int i = 0; i < 2; i++) {
                                    String vendor = moreVendors[i];
                                    if (vendor.equalsIgnoreCase(Build.MANUFACTURER)
                                            || vendor.equalsIgnoreCase(Build.BRAND)) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // Reached only after every exclusion check has passed.
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context ctx = requireContext();
            // The OK button has no listener, so tapping it only dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                    .setPositiveButton(android.R.string.ok, null);
            // The base helper fills in the builder's message under this tag, and it is given
            // savedInstanceState so it can handle recreation.
            showDialogMessage(ctx, "FormatAsInternalMsgDlgFrg", builder,
                    getString(R.string.app_format_as_internal_message), savedInstanceState);
            return (builder.create());
        }
    }

    /**
     * Same shape as the format dialog, with the no-app2sd message, shown from updateSelectCount
     * after the brand checks.
     */
    public static final class NoApp2SdDlgFrg extends BaseDialogFragment {
        public static final int ID = 0;

        public NoApp2SdDlgFrg() {
            this.cancelable = false;
            this.setCancelable(false);
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context ctx = requireContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                    .setPositiveButton(android.R.string.ok, null);
            // The tag passed here differs from the one used in the format dialog, so the two
            // messages are handled apart.
            showDialogMessage(ctx, "NoApp2SDMsgDlgFrg", builder,
                    getString(R.string.no_app2sd_message), savedInstanceState);
            return (builder.create());
        }
    }

    public static final class AppMenuFragment extends AppMenuActivity {
        @Override
        public final void onResume() {
            super.onResume();

            // The host activity must be a MoveAppsWnd, or the cast throws. A null host skips the
            // work.
            MoveAppsWnd wnd = (MoveAppsWnd) getHostActivity();
            if (wnd != null) {
                // The count is reset to 0 with the app locale on every resume of this fragment.
                wnd.countText.setText(String.format(Strings.getLocale(), "%d", Integer.valueOf(0)));
            }
        }

        @Override
        public final void onPause() {
            // androidx requires the call through to Fragment.onPause.
            super.onPause();
            MoveAppsWnd wnd = (MoveAppsWnd) getHostActivity();
            if (wnd != null) {
                // The ad manager is attached back to the window only when one exists.
                AdManager adManager = wnd.GetAdManager();
                if (adManager != null) {
                    adManager.attachTo(wnd);
                }
            }
        }
    }

}
