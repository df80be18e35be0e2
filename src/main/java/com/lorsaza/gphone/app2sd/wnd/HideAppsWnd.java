/*
 * Runs a window that shows several app-list pages in a pager under a tab strip. On non-tablet
 * layouts it also offers an action-bar drop-down list of the page titles. It has an action-bar
 * label for the current page's app count and a navigation drawer whose items open other windows.
 * onCreate builds the views in a fixed order: content layout, optional nav bar, toolbar, count
 * label, pager, adapter, then tab strip. Later callbacks use that adapter to find the current
 * fragment and route menu items, counts and permission results to it. Many framework calls go
 * through the static accessors at the end, each of which forwards only when a helper's gateLevel()
 * passes and otherwise returns null, false or 0.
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
import unnamed.BasePagerAdapter;
import unnamed.ResourceIds;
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
import unnamed.HideAppsPageListener;
import unnamed.AdManager;
import unnamed.IntentExtras2;
import unnamed.FlexibleWrapper;
import unnamed.FabHost;
import unnamed.PreferenceItem;
import unnamed.BaseMainActivity;
import unnamed.PlatformUtils;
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
 * Implements onMenuAction for ActionMenuListener and getFab for FabHost. It passes itself as the
 * LoadingListener when billing is released in onDestroy.
 */
public final class HideAppsWnd extends BaseMainActivity implements ActionMenuListener, FabHost, LoadingListener {
    public static final int initialCount = 0;
    // Encoded string data, decoded at runtime by the decodeString/buildKey helpers
    private static final short[] shortTable = {2230,2210,2239,2236,454,455,458,459,497,463,478,478,497,449,478,459,448,497,461,449,475,448,474,3165,3123,3073,3123,3094,3094,3165,3099,3130,3073,3074,3074,1421,1507,1478,1421,1514,1483,1478,1479,1507,1490,1490,1489,1276,1213};

    /**
     * Assigned in onCreate from the same view id that also backs the second NavBarItem. getFab
     * does not read this field; it goes through FeatureGateWnd.getFabOf.
     */
    public FloatingActionButton fab;
    public MyPagerSlidingTabStrip tabStrip;
    public HideAppsPagerAdapter selection;
    /**
     * Text view inside the action bar's custom view. AppCountFrg.onResume writes it directly, and
     * onAppCountChanged writes it through AppHelperUtilsWnd.getCountView.
     */
    public TextView countView;
    public MyViewPager viewPager;
    /**
     * Holds the last isGridView() value. It is set in onCreate and refreshed in onResumeFragments
     * only when the preference check reports a change.
     */
    public boolean isSelecting;
    /**
     * Read once in onCreate from a boolean resource; it is not re-read on resume.
     */
    public boolean adEnabled;

    /**
     * Static entry point for other FragmentActivity screens. It builds an explicit intent for this
     * class, and the flags are computed at run time by XOR with CastHelper.mask.
     */
    public static void launch(FragmentActivity host) {
        ApiWrapperUtil.decodeString(getShortTable(), 0, ApiWrapperUtil.mask ^ 0x379, 2256);
        Intent intent = new Intent(host, HideAppsWnd.class);
        AppHelperUtils.addIntentFlags(intent, 0x40002c6 ^ CastHelper.mask);
        CastHelper.startActivityFor(host, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the base activities can set up their state before
        // setContentView and the toolbar calls below.
        super.onCreate(savedInstanceState);
        setTopWnd(this, true);
        // decodeInt returns 0 unless AppHelperUtils.gateLevel() < 0. With a 0 key the layout id is
        // just 0x7f16a470, because x ^ 0 == x.
        setContentLayout(this, decodeInt(ApiWrapperUtil.layoutKey()) ^ 0x7f16a470);
        boolean hasAnim = themeBoolean(this, 0x7f04036b ^ ApiWrapperUtil.mask, true);
        // The bottom navigation binding runs only when applyTransparentNavigation reports true.
        // The theme flag passed in defaults to true when the attribute is absent.
        boolean barVisiable = animateVisibility(this, hasAnim, requireViewOf(this, 0x7f09074f ^ ResourceIds.mask), null);
        if (barVisiable) {
            // The second NavBarItem wraps view 2131297782, the same view later cast to
            // FloatingActionButton and stored in fab.
            bindNavBar(this, new NavBarItem(requireViewOf(this, 0x80f6fe93 ^ AppHelperUtils.mask), 3, false),
                    new NavigationBarHelper[]{new NavBarItem(requireViewOf(this, 2131297782), 3, false)});
        }
        // The toolbar is installed before getActionBarCompat reads getSupportActionBar, which
        // returns null if no action bar has been set.
        setSupportToolbar(this, 0x80f6f88b ^ AppHelperUtils.mask);
        ActionBar abc = getActionBarCompat(this);
        // Inflates a custom view into the action bar, and the count label is then looked up inside
        // it. refreshActionBar must enable custom display, or the inflated view stays hidden.
        View countPnl = setCustomViewOf(abc, 0x7f0c037d ^ ApiWrapperUtil.mask, 0x80036e ^ ApiWrapperUtil.mask);
        countView = (TextView) ApiWrapperUtil.findView(countPnl,
                decodeInt(CastHelper.countKey()) ^ 0x7f090d14 ^ decodeInt(FeatureGate.countMask()));
        refreshActionBar(abc);
        isSelecting = isGridView();

        fab = (FloatingActionButton) requireViewOf(this, 2131297782);

        // The pager is stored in the field here, but the steps below fetch it again through
        // ApiWrapperUtilWnd.getPagerOf(this).
        viewPager = (MyViewPager) requireViewOf(this, 0x80f6fb9b ^ AppHelperUtils.mask);
        ApiWrapperUtil.setOffscreenLimit(viewPager, 3);
        AppHelperUtils.setPageCount(ApiWrapperUtilWnd.getPagerOf(this), 0x7f080312 ^ CastHelper.mask);
        FeatureGate.setPageIndex(ApiWrapperUtilWnd.getPagerOf(this), resolveId(CastHelper.mask ^ 0x2c2));
        // The adapter uses the support FragmentManager so its pages are managed as fragments of
        // this activity. It is stored in selection, which AppHelperUtilsWnd.getSelection reads
        // later.
        selection = new HideAppsPagerAdapter(this, getFragmentManagerOf(this));
        setPagerAdapter(ApiWrapperUtilWnd.getPagerOf(this), selection);
        tabStrip = (MyPagerSlidingTabStrip) requireViewOf(this, 0x7f09045b ^ ResourceIds.mask);
        // The tab strip is bound only after setPagerAdapter, so it binds to a pager that already
        // has its adapter.
        setViewPagerFor(tabStrip, ApiWrapperUtilWnd.getPagerOf(this));

        adEnabled = AppHelperUtils.getBooleanRes(resourcesOf(this), 0x80fafd5d ^ FeatureGate.mask);
        // Page changes from the tab strip go to a HideAppsPageListener that holds this activity.
        setPageListener(AppHelperUtilsWnd.getTabStrip(this), new HideAppsPageListener(this));
        // On a non-tablet layout the tab strip's visibility is changed, and the action bar
        // switches to navigation mode 1, which is ActionBar.NAVIGATION_MODE_LIST. The page titles
        // are then shown in a drop-down instead.
        if (!CastHelper.isTabletLayout(this)) {
            AppHelperUtils.setViewVisibility(AppHelperUtilsWnd.getTabStrip(this), FeatureGate.mask ^ 0xfffffd4c);
            setTabIndex(abc, 1);

            Context ctx = actionBarContext(abc);
            HideAppsPagerAdapter pagerAdapter = AppHelperUtilsWnd.getSelection(this);
            int[] ids = titleIdsOf(pagerAdapter);
            // labels stays null when the adapter has no activity. Otherwise it gets one entry per
            // title id, resolved through the host activity's strings.
            String[] labels = null;
            Activity act = getActivityOf(pagerAdapter);
            if (act != null) {
                labels = new String[ids.length];
                for (int i = 0; i < labels.length; i += ApiWrapperUtil.mask ^ 0x37c) {
                    labels[i] = FeatureGate.getStringOf(act, ids[i]);
                }
            }

            // The adapter uses the action bar's themed context so the drop-down rows match the
            // action bar theme rather than the activity theme.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, 0x80f3ff6f ^ AppHelperUtils.mask, labels);
            CastHelper.setDropDown(adapter, 0x80f3fce9 ^ FeatureGate.mask);
            // Selecting a drop-down entry is handled by a TypedWrapper holding this activity with
            // selector 19.
            bindSpinnerAdapter(abc, adapter, new TypedWrapper(this, (byte) 19));
        }
        // Runs only on a fresh start, not on recreation from saved state, so rotation does not
        // inflate the counter. For example, a stored count of 4 becomes 5.
        if (savedInstanceState == null) {
            prefsKey();
            int value = getHideAppOpenCount() + 1;
            getPrefsHandler();
            // The preference key is built from the encoded table starting at offset 4, and the new
            // count is stored boxed.
            putPref(ApiWrapperUtil.boxInt(value), AppHelperUtils.buildKey(getShortTable(), 4, FeatureGate.mask ^ 0xfffffd57, 430));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The super call comes first, then ad-related menu preparation, and only then this
        // window's menu is inflated on top.
        super.onCreateOptionsMenu(menu);

        prepareAdMenu(menu);

        AppState state = appState();

        inflateMenu(this, 0x7f0e0119 ^ ResourceIds.mask, menu);

        // Item 2131297462 is always hidden in this window.
        FeatureGate.setMenuVisible(menu, 2131297462, false);

        final int searchItemId = 0x7f0907ae ^ ApiWrapperUtil.mask;
        // The search item gets a SearchViewMenuController whose callback is a FlexibleWrapper
        // around this activity with selector 16. searchItemId is kept because the same item is
        // looked up again further down.
        new SearchViewMenuController(menu, ApiWrapperUtil.findItem(menu, searchItemId), new FlexibleWrapper(this, (byte) 16));

        MenuItem sortMi = ApiWrapperUtil.findItem(menu, 0x80f6fa10 ^ AppHelperUtils.mask);
        if (sortMi != null) {
            prefsKey();
            // The sort item's enabled state follows getHasAds(), which returns
            // AppPrefs.isReverseSort().
            ApiWrapperUtil.setItemEnabled(sortMi, getHasAds());
        }

        MenuItem item_archive_supported_filter = ApiWrapperUtil.findItem(menu, 0x7f0907b1 ^ ApiWrapperUtil.mask);
        if (item_archive_supported_filter != null) {
            // The archive filter is visible only while the state's ready flag is true and its
            // pending flag is false.
            ApiWrapperUtil.setItemVisible(item_archive_supported_filter, AppHelperUtils.isTrue(getReadyFlag(state)) && !AppHelperUtils.isTrue(getPendingFlag(state)));
        }

        MenuItem sorting = ApiWrapperUtil.findItem(menu, 2131297509);
        if (sorting != null) {
            if (AppHelperUtils.isTrue(getReadyFlag(state))) {
                AppHelperUtils.isTrue(getPendingFlag(state));
            }
            // The sorting item ends up hidden whatever the flags hold.
            ApiWrapperUtil.setItemVisible(sorting, false);
        }

        // While the app state is not ready, or is still pending, the prefs item gets action value
        // 0 and the search item gets a mask-derived value. This changes how each is placed in the
        // action bar.
        if (!AppHelperUtils.isTrue(getReadyFlag(state)) || AppHelperUtils.isTrue(getPendingFlag(state))) {
            MenuItem item_prefs = ApiWrapperUtil.findItem(menu, 0x80f6f980 ^ FeatureGate.mask);
            if (item_prefs != null) {
                FeatureGate.setItemAction(item_prefs, 0);
            }

            MenuItem item_search = ApiWrapperUtil.findItem(menu, searchItemId);
            if (item_search != null) {
                FeatureGate.setItemAction(item_search, FeatureGate.mask ^ 0xfffffd4e);
            }
        }
        // Returning true makes the framework display the menu.
        return true;
    }

    @Override
    public final void onDestroy() {
        // The billing listener registered for this activity is released before the base class
        // tears down.
        releaseBilling(this);
        super.onDestroy();
    }

    @Override
    public final void onViewDetached() {
        extraKey();
        isMainWnd(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The pager's current page gets the first chance at the item. The remaining branches run
        // only if it is not a ManageAllAppsFrg or it declines the item.
        Fragment frgCurrent = currentFragmentOf(AppHelperUtilsWnd.getSelection(this));
        boolean lastAppsActive = false;
        if (frgCurrent instanceof ManageAllAppsFrg) {
            ManageAllAppsFrg frg = (ManageAllAppsFrg) frgCurrent;
            // The pending-permission state is captured before the fragment handles the item, and
            // the 2131297470 branch below uses it.
            lastAppsActive = isConfigActive(frg);
            boolean hasFragmentOption = dispatchOptionsItem(frg, item);
            if (hasFragmentOption) {
                return true;
            }
        }
        int itemId = ApiWrapperUtil.getItemIdOf(item);
        if (itemId == 2131297464) {
            aboutKey();
            // Shows the policy screen with a mask-derived type and page 4, then consumes the item.
            showPolicy(this, CastHelper.mask ^ 0x2c0, 4);
            return true;
        } else if (itemId == 2131297470) {
            // While the fragment is waiting on a permission, a short busy toast is shown instead
            // of opening the large-cache window.
            if (lastAppsActive) {
                makeToast(Toast.LENGTH_SHORT, this, getFirstArgItem(this));
                return true;
            } else {
                openLargeCache(this);
                return true;
            }
        }
        // Ids not matched here fall through to the base activity's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Compares the current grid preference with AppHelperUtilsWnd.isPrefEnabled. A mismatch
        // means the setting changed while this window was in the background.
        boolean selecting = isGridView();
        boolean preference = AppHelperUtilsWnd.isPrefEnabled(this);
        ApiWrapperUtil.decodeString(getShortTable(), 23, CastHelper.mask ^ 0x2ca, 3186);
        // The ad key is decoded from the table starting at offset 35 and is used only when
        // canShowAds is false.
        String configKey = ResourceIds.decodeString(getShortTable(), 35, ResourceIds.mask ^ 0x10b, 1442);
        if (selecting != preference) {
            isSelecting = selecting;
            // When canShowAds allows it, a fresh ad request is made; otherwise the keyed ad is
            // shown.
            if (isConfigEnabled(this)) {
                triggerAdRequest(this);
            } else {
                showAd(this, configKey);
            }
        }
        // The same ad choice runs on the first onResumeFragments call, followed by an
        // interstitial. If the preference also differs on that first call, the ad path runs twice.
        if (getResumeCount(this) == 1) {
            if (isConfigEnabled(this)) {
                triggerAdRequest(this);
            } else {
                showAd(this, configKey);
            }
            adManagerCompanion();
            showInterstitial(this);
        }
    }

    @Override
    public final void onUsagePermissionResult(boolean granted) {
        // A denied result changes nothing. A grant forces the current ManageAllAppsFrg, if there
        // is one, to reload its list.
        if (granted) {
            Fragment frgCurrent = currentFragmentOf(AppHelperUtilsWnd.getSelection(this));
            if (frgCurrent instanceof ManageAllAppsFrg) {
                ManageAllAppsFrg frg = (ManageAllAppsFrg) frgCurrent;
                reloadFrg(frg, true);
            }
        }
    }

    @Override
    public final FloatingActionButton getFab() {
        return FeatureGateWnd.getFabOf(this);
    }

    /**
     * Fragment that resets the host's count label and releases the host's ad manager when paused.
     */
    public static final class AppCountFrg extends AppMenuActivity {
        @Override
        public final void onResume() {
            super.onResume();
            // The host is cast to HideAppsWnd, so this fragment expects to live only in this
            // window. A null host, such as when the fragment is detached, is skipped.
            HideAppsWnd act = (HideAppsWnd) getHostActivity();
            if (act != null) {
                // Resets the count label to 0, formatted with the app's locale rather than the
                // default one.
                act.countView.setText(String.format(Strings.getLocale(), "%d", Integer.valueOf(0)));
            }
        }

        @Override
        public final void onViewCreated(View view, Bundle state) {
            View rootView = this.getContentView();
            // Attaches a NavBarItem for this fragment's content view with flag true, whereas the
            // activity's own items in onCreate pass false.
            NavigationBarHelper.attach(this, new NavBarItem(rootView, 3, true));
        }

        @Override
        public final void onPause() {
            // androidx requires the call through to Fragment.onPause.
            super.onPause();
            HideAppsWnd act = (HideAppsWnd) getHostActivity();
            if (act != null) {
                // The ad manager may be absent, so release runs only when one exists.
                AdManager adManager = act.GetAdManager();
                if (adManager != null) {
                    adManager.release(act);
                }
            }
        }
    }

    @Override
    public final boolean onMenuAction(Fragment item) {
        // Returns true only when the given fragment is the pager's current page, so pages that are
        // off screen do not act on menu events.
        return isCurrentItem(AppHelperUtilsWnd.getSelection(this), item);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        // While an action mode is shown the flag is set to false, and it is set back to true when
        // the mode finishes below.
        ApiWrapperUtilWnd.setActionModeActive(this, false);
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        ApiWrapperUtilWnd.setActionModeActive(this, true);
    }

    /**
     * One flag drives three things at once: the drawer, paging in the pager, and tab taps. Passing
     * false locks all three, which keeps the user on the current page.
     */
    public final void setSelectionMode(boolean selectionMode) {
        setPageListenerState(this, selectionMode);
        ApiWrapperUtilWnd.getPagerOf(this).pagingEnabled = selectionMode;
        setTabsEnabled(AppHelperUtilsWnd.getTabStrip(this), selectionMode);
    }

    @Override
    public final void inflateDrawerMenu(MenuInflater menuInflater, MenuBuilder menu) {
        ApiWrapperUtil.inflateMenu(menuInflater, 0x7f0e035e ^ ApiWrapperUtil.mask, menu);

        // The filter item is enabled only if the inflated menu contains it; a missing item is
        // skipped.
        MenuItem filterMi = findMenuItem(menu, 0x80f6fa78 ^ AppHelperUtils.mask);
        if (filterMi != null) {
            ApiWrapperUtil.setItemEnabled(filterMi, true);
        }
    }

    @Override
    public final boolean onPrepareDrawerMenu(Menu menu) {
        // result reports whether any drawer item was found and changed. It stays false when none
        // of the ids are present.
        boolean result = false;
        MenuItem item_export_all = findMenuItem(menu, 0x80f6f996 ^ FeatureGate.mask);
        if (item_export_all != null) {
            // The export-all item's visibility follows PreferenceItem.hasRootAccess().
            ApiWrapperUtil.setItemVisible(item_export_all, isCoroutineActive());
            result = true;
        }

        getFlagBusy();
        // Hidden when archiving is disabled, as reported by ArchivalSupport.isArchivalEnabled.
        if (!isArchiveEnabled()) {
            MenuItem item = findMenuItem(menu, 0x7f0905a6 ^ ResourceIds.mask);
            if (item != null) {
                ApiWrapperUtil.setItemVisible(item, false);
                result = true;
            }
        }
        // Hidden when archiving is unsupported. Finding this item returns true at once.
        if (!isArchiveSupported()) {
            MenuItem item = findMenuItem(menu, 0x7f0905a0 ^ ResourceIds.mask);
            if (item != null) {
                ApiWrapperUtil.setItemVisible(item, false);
                return true;
            }
        }
        return result;
    }

    @Override
    public final void onAppCountChanged(ManageAllAppsFrg frg, int count) {
        // Counts reported by a page that is not current are ignored, so the label always matches
        // the visible page.
        boolean dispatched = isCurrentItem(AppHelperUtilsWnd.getSelection(this), frg);
        if (dispatched) {
            TextView countView_ = AppHelperUtilsWnd.getCountView(this);
            Locale locale_ = getLocale();
            Integer int_ = ApiWrapperUtil.boxInt(count);
            Object[] args_ = new Object[1];
            // The index expression must come to 0, since args_ has exactly one slot.
            args_[ResourceIds.mask ^ 0x107] = int_;
            String formatted1 = ApiWrapperUtil.formatString(locale_,
                    FeatureGate.decodeString(getShortTable(), 47, FeatureGate.mask ^ 0xfffffd46, 1241), args_);
            ApiWrapperUtil.setTextValue(countView_, formatted1);
        }
    }

    @Override
    public final void onAdVisibility(boolean hasFocus) {
        extraKey();
        // The billing check runs only when the window gains focus and isMainWnd reports false.
        if (!isMainWnd(this) && hasFocus) {
            checkBilling(this);
        }
    }

    @Override
    public final boolean onDrawerMenuItemSelected(MenuItem item) {
        int id = ApiWrapperUtil.getItemIdOf(item);
        if (id == 2131297439) {
            launchMoveApps(this);
            return true;
        } else if (id == 2131297438) {
            Intent manageIntent = new Intent(this, ManageAllAppsWnd.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the target in the task
            // and closes the activities above it, instead of stacking a duplicate.
            AppHelperUtils.addIntentFlags(manageIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppHelperUtils.startWnd(this, manageIntent);
            return true;
        } else if (id == 2131297465) {
            // this window is already shown
            return true;
        } else if (id == 2131297441) {
            launchArchiveApps(this);
            return true;
        } else if (id == 2131297452) {
            Intent targetIntent = new Intent(this, FreezeAppsWnd.class);
            AppHelperUtils.addIntentFlags(targetIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppHelperUtils.startWnd(this, targetIntent);
            return true;
        } else if (id == 2131297472) {
            // The cache is cleared before the groups window opens.
            AppHelperUtilsWnd.clearCache();

            Intent targetIntent = new Intent(this, ShowAppsOfGroupsWnd.class);
            AppHelperUtils.addIntentFlags(targetIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CastHelper.startActivityFor(this, targetIntent);
            return true;
        } else if (id == 2131297444) {
            Intent dashboardIntent = new Intent(this, DashboardWnd.class);
            AppHelperUtils.addIntentFlags(dashboardIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CastHelper.startActivityFor(this, dashboardIntent);
            return true;
        } else if (id == 2131297447) {
            // When archiving is unsupported, false leaves the item unconsumed. The second check
            // then always passes, so the size-history window opens.
            if (!isArchiveSupported()) {
                return false;
            }
            if (isArchiveSupported()) {
                CastHelper.startActivityFor(this, new Intent(this, DeviceSizeHistoryWnd.class));
                return true;
            }
            return true;
        } else if (id == 2131297494) {
            prefsKey();
            openPrefs(this);
            return true;
        } else if (id == 2131297436) {
            showAbout(this);
            return true;
        } else if (id == 2131297490) {
            prefsKey();
            Intent intent = new Intent(this, PrefsWnd.class);
            // The preferences window receives this activity's component name under the component
            // key and a mask-derived start page.
            ApiWrapperUtil.putComponentExtra(intent, prefsKey(), new ComponentName(this, ApiWrapperUtil.getClassName(this)));
            FeatureGate.putExtraValue(intent, startPageKey(), ApiWrapperUtil.mask ^ 0x37f);
            AppHelperUtils.startWnd(this, intent);
            return true;
        } else if (id == 2131297476) {
            prefsKey();
            openPage(this);
            return true;
        } else if (id == 2131297496) {
            showMessage(this, AppHelperUtils.mask ^ 0xffffff51);
            return true;
        }
        // Unmatched ids go to the base class's navigation handler, not its options handler.
        return super.onNavigationItemSelected(item);
    }

    // Guarded accessors; each call only goes through when its class's gate level allows it.

    public static Resources resourcesOf(Object receiver) {
        // Resources are returned only when CastHelper.gateLevel() > 0; otherwise callers get null.
        return CastHelper.gateLevel() > 0 ? ((BaseActivity) receiver).getResources() : null;
    }

    public static boolean isMainWnd(Object receiver) {
        return ApiWrapperUtil.gateLevel() >= 0 ? AppPrefs.isMainWnd((BaseMainActivity) receiver) : false;
    }

    public static void releaseBilling(Object receiver) {
        if (CastHelper.gateLevel() >= 0) {
            BillingObserver.release((LoadingListener) receiver);
        }
    }

    public static AppState appState() {
        // Returns the shared AppState.current instance, or null when the gate fails.
        return CastHelper.gateLevel() >= 0 ? AppState.current : null;
    }

    public static int[] titleIdsOf(Object receiver) {
        // Returns the adapter's title id array, which onCreate uses to build the drop-down labels.
        return ApiWrapperUtil.gateLevel() >= 0 ? ((HideAppsPagerAdapter) receiver).titleIds : null;
    }

    public static boolean themeBoolean(Object receiver, int attr, boolean defValue) {
        return AppHelperUtils.gateLevel() <= 0 ? ThemeUtils.getThemeBoolean(attr, (Context) receiver, defValue) : false;
    }

    public static int decodeInt(Object key) {
        // Returns 0 when the gate fails, so an id built as constant ^ decodeInt(key) falls back to
        // the bare constant.
        return AppHelperUtils.gateLevel() < 0 ? CastHelper.toInt(key) : 0;
    }

    public static void showAbout(Object receiver) {
        if (ApiWrapperUtil.gateLevel() > 0) {
            AboutWnd.applyLayout((BaseMainActivity) receiver);
        }
    }

    public static void setTopWnd(Object receiver, boolean topWnd) {
        if (AppHelperUtils.gateLevel() < 0) {
            ((blBaseGgFrgWnd) receiver).SetTopWnd(topWnd);
        }
    }

    public static void setTabIndex(Object actionBar, int mode) {
        if (AppHelperUtils.gateLevel() <= 0) {
            ((ActionBar) actionBar).setNavigationMode(mode);
        }
    }

    public static boolean isArchiveSupported() {
        return ApiWrapperUtil.gateLevel() >= 0 ? ArchivalSupport.isArchiveSupported() : false;
    }

    public static void openPrefs(Object receiver) {
        if (AppHelperUtils.gateLevel() < 0) {
            AppPrefs.openPrefs((blBaseGgFrgWnd) receiver);
        }
    }

    public static void openLargeCache(Object receiver) {
        if (AppHelperUtils.gateLevel() <= 0) {
            LargeCacheWnd.launch((blBaseGgFrgWnd) receiver);
        }
    }

    public static boolean isCurrentItem(Object host, Object item) {
        // Returns false when the gate fails, so count updates and menu actions from fragments are
        // then ignored.
        return FeatureGate.gateLevel() > 0 ? ((BasePagerAdapter) host).isCurrentPage((Fragment) item) : false;
    }

    public static boolean isConfigEnabled(Object receiver) {
        // Returns BaseAppsFrg.canShowAds for this activity, which decides between requestAd and
        // showAd on resume.
        return ApiWrapperUtil.gateLevel() >= 0 ? BaseAppsFrg.canShowAds((FragmentActivity) receiver) : false;
    }

    public static void showMessage(Object receiver, int message) {
        if (ApiWrapperUtil.gateLevel() > 0) {
            ToastUtil.showMessage((Activity) receiver, message);
        }
    }

    public static String aboutKey() {
        return ApiWrapperUtil.gateLevel() >= 0 ? AboutWnd.EXTRA_KEY : null;
    }

    public static String extraKey() {
        return ApiWrapperUtil.gateLevel() >= 0 ? IntentExtras2.key : null;
    }

    public static void setPagerAdapter(Object pager, Object adapter) {
        if (CastHelper.gateLevel() > 0) {
            ((ViewPager) pager).setAdapter((BasePagerAdapter) adapter);
        }
    }

    public static void putPref(Object value, Object key) {
        if (CastHelper.gateLevel() >= 0) {
            PrefsStore.put(value, (String) key);
        }
    }

    private static Activity getActivityOf(Object receiver) {
        return CastHelper.gateLevel() > 0 ? ((BasePagerAdapter) receiver).getActivity() : null;
    }

    public static void setViewPagerFor(Object tabs, Object pager) {
        if (AppHelperUtils.gateLevel() <= 0) {
            ((MyPagerSlidingTabStrip) tabs).setViewPager((ViewPager) pager);
        }
    }

    public static void showInterstitial(Object receiver) {
        if (FeatureGate.gateLevel() >= 0) {
            AdInterstitialManager.Companion.show((Activity) receiver);
        }
    }

    public static Context actionBarContext(Object actionBar) {
        return AppHelperUtils.gateLevel() < 0 ? ((ActionBar) actionBar).getThemedContext() : null;
    }

    public static boolean animateVisibility(Object receiver, boolean enabled, Object contentView, Object extraView) {
        return AppHelperUtils.gateLevel() < 0 ? ((BaseNavigationDrawerActivity) receiver).applyTransparentNavigation(enabled, (View) contentView, (View) extraView) : false;
    }

    public static short[] getShortTable() {
        // Every decode call above reads from this table, so a failed gate hands those decoders
        // null instead of the data.
        return CastHelper.gateLevel() > 0 ? shortTable : null;
    }

    public static void openPage(Object receiver) {
        if (CastHelper.gateLevel() > 0) {
            AppPrefs.showPage((Context) receiver);
        }
    }

    public static int getHideAppOpenCount() {
        // Returns 0 when the gate fails, so onCreate would then store a count of 1.
        return CastHelper.gateLevel() >= 0 ? AppPrefs.getHideAppOpenCount() : 0;
    }

    public static boolean isArchiveEnabled() {
        return FeatureGate.gateLevel() > 0 ? ArchivalSupport.isArchivalEnabled() : false;
    }

    public static boolean dispatchOptionsItem(Object frg, Object item) {
        return CastHelper.gateLevel() >= 0 ? ((ManageAllAppsFrg) frg).onOptionsItemSelected((MenuItem) item) : false;
    }

    public static AtomicBoolean getFlagBusy() {
        return CastHelper.gateLevel() >= 0 ? AtomicFlags.busy : null;
    }

    public static Fragment currentFragmentOf(Object host) {
        // Reads the adapter's currentFragment field directly. Callers check the result with
        // instanceof, so null simply matches nothing.
        return FeatureGate.gateLevel() >= 0 ? ((BasePagerAdapter) host).currentFragment : null;
    }

    public static AtomicBoolean getReadyFlag(Object state) {
        return AppHelperUtils.gateLevel() <= 0 ? ((AppState) state).ready : null;
    }

    public static void prepareAdMenu(Object menu) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            MenuUtil.prepare((Menu) menu);
        }
    }

    public static void reloadFrg(Object frg, boolean force) {
        if (FeatureGate.gateLevel() >= 0) {
            ((ManageAllAppsFrg) frg).refreshAppList(force);
        }
    }

    public static AdInterstitialManager.Companion adManagerCompanion() {
        return FeatureGate.gateLevel() >= 0 ? AdInterstitialManager.companion : null;
    }

    public static ActionBar getActionBarCompat(Object receiver) {
        return FeatureGate.gateLevel() >= 0 ? ((BaseActivity) receiver).getSupportActionBar() : null;
    }

    public static int resolveId(int value) {
        return CastHelper.gateLevel() >= 0 ? DisplayUtils.resolveId(value) : 0;
    }

    public static int getResumeCount(Object receiver) {
        // Returns the base activity's count of onResumeFragments calls, and onResumeFragments
        // compares it with 1 to detect the first resume.
        return AppHelperUtils.gateLevel() <= 0 ? ((blBaseGgFrgWnd) receiver).GetResumeFragmentsCalledCount() : 0;
    }

    public static FragmentManager getFragmentManagerOf(Object receiver) {
        return ApiWrapperUtil.gateLevel() > 0 ? ((FragmentActivity) receiver).getSupportFragmentManager() : null;
    }

    public static boolean checkBilling(Object receiver) {
        return ApiWrapperUtil.gateLevel() > 0 ? BillingObserver.check((Activity) receiver) : false;
    }

    public static boolean isCoroutineActive() {
        // Returns PreferenceItem.hasRootAccess(), which drives the export-all item's visibility.
        return AppHelperUtils.gateLevel() < 0 ? PreferenceItem.hasRootAccess() : false;
    }

    public static void launchMoveApps(Object receiver) {
        if (AppHelperUtils.gateLevel() < 0) {
            MoveAppsWnd.startMoveApps((FragmentActivity) receiver);
        }
    }

    public static Locale getLocale() {
        return AppHelperUtils.gateLevel() <= 0 ? Strings.getLocale() : null;
    }

    public static void launchArchiveApps(Object receiver) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            ArchiveAppsWnd.startArchiveAppsWnd((FragmentActivity) receiver);
        }
    }

    public static void bindNavBar(Object receiver, Object item, Object others) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            NavigationBarHelper.install((blBaseGgFrgWnd) receiver, (NavBarItem) item, (NavigationBarHelper[]) others);
        }
    }

    public static void bindSpinnerAdapter(Object actionBar, Object adapter, Object listener) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            ((ActionBar) actionBar).setListNavigationCallbacks((ArrayAdapter) adapter, (ActionBar.OnNavigationListener) listener);
        }
    }

    public static View setCustomViewOf(Object actionBar, int layoutId, int gravity) {
        return FeatureGate.gateLevel() >= 0 ? blBaseGgFrgWnd.SetActionBarCustomView((ActionBar) actionBar, layoutId, gravity) : null;
    }

    public static boolean isGridView() {
        return FeatureGate.gateLevel() > 0 ? PrefsWnd.isGridView() : false;
    }

    public static String prefsKey() {
        return CastHelper.gateLevel() > 0 ? PrefsWnd.componentKey : null;
    }

    public static Toast makeToast(int duration, Object context, Object text) {
        return CastHelper.gateLevel() > 0 ? ToastUtil.show(duration, (Context) context, (String) text) : null;
    }

    public static void setTabsEnabled(Object tabs, boolean enabled) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            ((MyPagerSlidingTabStrip) tabs).setTabsEnabled(enabled);
        }
    }

    public static MenuItem findMenuItem(Object menu, int id) {
        return AppHelperUtils.gateLevel() < 0 ? ((MenuBuilder) menu).findItem(id) : null;
    }

    public static void setContentLayout(Object receiver, int layoutId) {
        if (FeatureGate.gateLevel() >= 0) {
            ((BaseNavigationDrawerActivity) receiver).setContentView(layoutId);
        }
    }

    public static void setSupportToolbar(Object receiver, int toolbarId) {
        if (ApiWrapperUtil.gateLevel() > 0) {
            ((blBaseGgFrgWnd) receiver).SetSupportActionBar(toolbarId);
        }
    }

    public static Menu inflateMenu(Object receiver, int menuId, Object menu) {
        return FeatureGate.gateLevel() >= 0 ? ((blBaseGgFrgWnd) receiver).InflateMenu(menuId, (Menu) menu) : null;
    }

    public static void showAd(Object receiver, Object key) {
        if (CastHelper.gateLevel() >= 0) {
            ((BaseMainActivity) receiver).showAd((String) key);
        }
    }

    public static View requireViewOf(Object receiver, int id) {
        // Returns the view found by the base activity's requireView. The casts in onCreate rely on
        // these ids pointing at the expected view types.
        return FeatureGate.gateLevel() > 0 ? ((blBaseGgFrgWnd) receiver).requireView(id) : null;
    }

    public static boolean isConfigActive(Object frg) {
        // Returns BaseAppsFrg.isPendingPermission for the fragment, which the options handler uses
        // to choose between the busy toast and the cache window.
        return ApiWrapperUtil.gateLevel() > 0 ? ((BaseAppsFrg) frg).isPendingPermission() : false;
    }

    public static NativeSharedPreferencesHandler getPrefsHandler() {
        return CastHelper.gateLevel() > 0 ? PrefsStore.handler : null;
    }

    public static String startPageKey() {
        return CastHelper.gateLevel() >= 0 ? PrefsWnd.startPageKey : null;
    }

    public static void setPageListener(Object tabs, Object listener) {
        if (CastHelper.gateLevel() > 0) {
            ((MyPagerSlidingTabStrip) tabs).setOnPageChangeListener((ViewPager.OnPageChangeListener) listener);
        }
    }

    public static void setPageListenerState(Object receiver, boolean state) {
        if (CastHelper.gateLevel() > 0) {
            ((BaseNavigationDrawerActivity) receiver).setDrawerEnabled(state);
        }
    }

    public static AtomicBoolean getPendingFlag(Object state) {
        return AppHelperUtils.gateLevel() < 0 ? ((AppState) state).pending : null;
    }

    public static void showPolicy(Object receiver, int type, int page) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            AboutPolicy.show((Activity) receiver, type, page);
        }
    }

    public static boolean getHasAds() {
        // Returns AppPrefs.isReverseSort(), which sets whether the sort menu item is enabled.
        return ApiWrapperUtil.gateLevel() >= 0 ? AppPrefs.isReverseSort() : false;
    }

    public static void refreshActionBar(Object actionBar) {
        if (ApiWrapperUtil.gateLevel() >= 0) {
            ((ActionBar) actionBar).setDisplayShowCustomEnabled(true);
        }
    }

    private static String getFirstArgItem(Object receiver) {
        // Supplies the busy text for the toast shown while a permission is pending.
        return FeatureGate.gateLevel() > 0 ? Messages.getBusyText((FragmentActivity) receiver) : null;
    }

    public static void triggerAdRequest(Object receiver) {
        // Asks the base main activity for a new ad. It is the branch taken when canShowAds returns
        // true.
        if (CastHelper.gateLevel() >= 0) {
            ((BaseMainActivity) receiver).requestAd();
        }
    }
}
