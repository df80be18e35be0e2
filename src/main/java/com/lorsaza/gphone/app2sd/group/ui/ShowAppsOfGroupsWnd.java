/*
 * Activity that lists the apps of one selected group and lets the user switch group and sort order
 * from two action-bar spinners, or refresh the list by swipe or by reload request. onCreate builds
 * the layout, wires both spinners and the swipe listener, observes GroupManager's refreshFlow and
 * state plus the shared sort mode, reuses or adds the tagged AppListFragment, and on a fresh start
 * takes the group id and sort mode from the launch intent. reloadGroupSpinner rebuilds the group
 * labels from getActiveGroups(true), each with the Integer that refreshFlow maps to that group's
 * id, and moves the selection to the active group. groupListFragment stays null until onCreate
 * assigns it, so both refresh paths check it first.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.ResourceConsts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.AboutPolicy;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import unnamed.ActionSupplier;
import unnamed.AdConstants;
import unnamed.ArrayUtils;
import unnamed.ApiWrapperUtil;
import unnamed.AppHelperUtils;
import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.ArchivalSupport;
import unnamed.RefreshTask;
import unnamed.BaseMainActivity;
import unnamed.BillingObserver;
import unnamed.BooleanChecks;
import unnamed.ClassRefs;
import unnamed.CoroutineDispatchers;
import unnamed.DisplayUtils;
import unnamed.FeatureGate;
import unnamed.FragmentOp;
import unnamed.GeneratedBase;
import unnamed.GroupAppsAdapterFactory;
import unnamed.SpinnerArrayAdapter;
import unnamed.SelectableItem;
import unnamed.GroupManager;
import unnamed.GroupSettings;
import unnamed.GroupWndHelper;
import unnamed.ApiWrapperUtilWnd;
import unnamed.AppHelperUtilsWnd;
import unnamed.FeatureGateWnd;
import unnamed.MenuUtil;
import unnamed.ItemSelectListener;
import kotlin.coroutines.CoroutineContext;
import unnamed.LoaderCallbacks;
import unnamed.LoadingListener;
import unnamed.LockedState;
import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.NavBarGroup;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.ChangeObserver;
import unnamed.PreferenceItem;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LifecycleScope;
import unnamed.AppListFragment;
import unnamed.AppsOfGroupSelectionListener;
import unnamed.ThemeUtils;
import unnamed.ToastUtil;
import unnamed.ViewModelDelegate;
import unnamed.ViewUtils;

/**
 * Main window listing the apps of one group. It hosts an AppListFragment list section, a group
 * spinner and a sort spinner in the action bar, swipe-to-refresh, and the navigation and overflow
 * menus.
 */
public final class ShowAppsOfGroupsWnd extends BaseMainActivity implements LoadingListener, ItemSelectListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Input table for the decode calls below; each call passes a start offset into it. Entries at
     * different offsets serve different lookups.
     */
    private static final short[] shortKeys = { 500, 495, 433, 3195, 3109, 3134, 1748, 1728, 1757, 1758, 3308, 3311, 3308, 2043, 2037, 2888, 2881, 2338, 2347, 2570, 2591, 2988, 2978, 1572, 1610, 1647, 1572, 1624, 1635, 1636, 1660, 1610, 1659, 1659, 1656, 1604, 1645, 1612, 1657, 1636, 1662, 1659, 1656, 3245, 3237, 2912 };
    /**
     * Set once in the static initializer: the decoded class name followed by a suffix decoded from
     * shortKeys.
     */
    public static final String tag;
    static {
        final String className = AppHelperUtils.decodeClassName(ShowAppsOfGroupsWnd.class);
        ApiWrapperUtil.decode(shortKeys, 0, GroupWndHelper.modeMask ^ 0x2c5, 415);
        tag = FeatureGate.concat(className, FeatureGate.decode(shortKeys, 3, FeatureGate.rangeMask ^ 0xfffffd47, 3157));
    }

    /**
     * Written only by setCurrentTab. Spinner visibility depends on the current tab, so each write
     * is followed by a visibility update.
     */
    public int currentTab;
    /**
     * Null until onCreate finds or creates the list fragment. onRefresh and onReloadRequested skip
     * their work while it is null.
     */
    public AppListFragment groupListFragment;
    /**
     * Supplies the GroupManager that getGroupManager returns. Every group query, observer and
     * active-group change in this class goes through it.
     */
    public final ViewModelDelegate groupModel;
    /**
     * Each lazy below is created in the constructor, but its supplier only runs on the first
     * getValue, after the activity and its layout exist.
     */
    public final kotlin.Lazy groupSpinner;
    public final kotlin.Lazy sortSpinner;
    public final kotlin.Lazy groupSpinnerAdapter;
    public final kotlin.Lazy groupIcon;
    public final kotlin.Lazy filterIcon;
    // The lazy of kind 4 (GroupWndHelper.refreshLayoutOf reads it).
    public final kotlin.Lazy refreshLayout;
    /**
     * Built like the other view lazies, but no method shown in this class reads it.
     */
    public final kotlin.Lazy selectedGroup;
    public final kotlin.Lazy emptyView;

    /**
     * Creates only suppliers and lazies, without touching views. Each ActionSupplier gets this
     * activity and a byte selector, and all but one of the lazies are built through
     * ArrayUtils.lazyOf with the same mode.
     */
    public ShowAppsOfGroupsWnd() {
        final GroupAppsAdapterFactory factory = new GroupAppsAdapterFactory(this, (byte) 0);
        groupModel = new ViewModelDelegate(ClassRefs.getClassRef(GroupManager.class), new ActionSupplier(this, (byte) 7), factory, new ActionSupplier(this, (byte) 8));
        final ActionSupplier firstSupplier = new ActionSupplier(this, (byte) 0);
        final int mode = GroupWndHelper.modeMask ^ 0x2c5;
        groupSpinner = ArrayUtils.lazyOf(mode, firstSupplier);
        sortSpinner = ArrayUtils.lazyOf(mode, new ActionSupplier(this, (byte) 1));
        // Unlike its siblings, this lazy comes from kotlin.LazyKt.lazy with the default mode.
        // reloadGroupSpinner treats its value as an ArrayAdapter.
        groupSpinnerAdapter = kotlin.LazyKt.lazy(new GroupAppsAdapterFactory(this, (byte) 1));
        groupIcon = ArrayUtils.lazyOf(mode, new ActionSupplier(this, (byte) 2));
        filterIcon = ArrayUtils.lazyOf(mode, new ActionSupplier(this, (byte) mode));
        refreshLayout = ArrayUtils.lazyOf(mode, new ActionSupplier(this, (byte) 4));
        selectedGroup = ArrayUtils.lazyOf(mode, new ActionSupplier(this, (byte) 5));
        emptyView = ArrayUtils.lazyOf(mode, new ActionSupplier(this, (byte) 6));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        ApiWrapperUtil.decode(shortKeys, 6, AppHelperUtils.keyMask ^ 0xfffffec5, 1714);
        // super.onCreate must run before setContentView and before any view lookup through the
        // lazies.
        super.onCreate(savedInstanceState);
        SetTopWnd(true);
        setContentView(GroupWndHelper.tokenValue(FeatureGate.layoutToken()) ^ 0x7f0c6647 ^ GroupWndHelper.tokenValue(GroupWndHelper.layoutToken()));

        final boolean handled = ThemeUtils.getThemeBoolean(0x7f040111 ^ ResourceConsts.menuId, this, true);
        final View decorView = requireView(0x80f6fb0c ^ FeatureGate.rangeMask);
        // The navigation-bar spacing group is registered only when the transparent navigation
        // setup reports true.
        if (applyTransparentNavigation(handled, decorView, null)) {
            final int spaceMode = ApiWrapperUtil.tabIntId ^ 0x37e;
            final NavBarItem item0 = new NavBarItem(requireView(2131296338), spaceMode, false);
            final NavBarItem item1 = new NavBarItem(requireView(0x80f6fb37 ^ AppHelperUtils.keyMask), spaceMode, false);
            // Scan for an existing NavBarGroup so that a second onCreate on the same list does not
            // add a duplicate; one found entry is enough to skip the add.
            boolean existed = false;
            final Iterator iterator = m_oAddExtraSpaces.iterator();
            while (iterator.hasNext()) {
                final Object usage = iterator.next();
                if (usage instanceof NavBarGroup) {
                    existed = true;
                    break;
                }
            }
            if (!existed) {
                m_oAddExtraSpaces.add(new NavBarGroup(item0, new NavigationBarHelper[]{item1}));
            }
        }

        SetSupportActionBar(0x7f09074d ^ ResourceConsts.menuId);
        final ActionBar actionBar = getSupportActionBar();
        final kotlin.Lazy sortSpinnerHolder = FeatureGateWnd.sortSpinnerOf(this);

        // Both spinners get their adapter and selection listener only when an action bar exists.
        // The code after this block still reads the sort spinner either way.
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            final Spinner spinner = (Spinner) GroupWndHelper.groupSpinnerOf(this).getValue();
            final Context context = spinner.getContext();
            final ArrayList list = new ArrayList<>();
            final int itemLayout = 0x7f0c02d3 ^ ApiWrapperUtil.tabIntId;
            final SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(context, itemLayout, list);
            adapter.setDropDownViewResource(2131493293);
            spinner.setAdapter(adapter);
            // The second argument to AppsOfGroupSelectionListener separates the group spinner (0)
            // from the sort spinner (1).
            spinner.setOnItemSelectedListener(new AppsOfGroupSelectionListener(this, 0));

            final Spinner sortSpinnerView = (Spinner) sortSpinnerHolder.getValue();
            final Context spContext = sortSpinnerView.getContext();
            // Sort labels come from AppPrefs, so a spinner position is the index that
            // GroupSettings stores as the sort mode.
            final SpinnerArrayAdapter spAdapter = new SpinnerArrayAdapter(spContext, itemLayout, AppPrefs.getSortLabels(this));
            spAdapter.setDropDownViewResource(2131493293);
            sortSpinnerView.setAdapter(spAdapter);
            sortSpinnerView.setOnItemSelectedListener(new AppsOfGroupSelectionListener(this, 1));
        }

        FeatureGateWnd.updateSpinnerVisibility(this);
        // The group spinner is filled before any observer is attached, so it already shows labels
        // before refreshFlow first emits.
        reloadGroupSpinner();

        final int sortPos = ((Spinner) sortSpinnerHolder.getValue()).getSelectedItemPosition();
        final int sortMode = GroupSettings.getSortMode();
        // Selection is set only when it differs from the stored sort mode. For example, stored
        // mode 2 with position 0 selects item 2, while equal values leave the spinner untouched.
        if (sortMode != sortPos) {
            ((Spinner) sortSpinnerHolder.getValue()).setSelection(sortMode);
        }

        // Setup swipe refresh
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) GroupWndHelper.refreshLayoutOf(this).getValue();
        // The trigger distance is given in dp and converted to whole pixels before it is set.
        refreshLayout.setDistanceToTriggerSync(DisplayUtils.dpToPxRounded(ApiWrapperUtil.tabIntId ^ 0x319));
        refreshLayout.setOnRefreshListener(this);

        // Each observer is bound to this activity's lifecycle, so updates stop when it is
        // destroyed. The LoaderCallbacks byte tells the three handlers apart.
        getGroupManager().refreshFlow.observe(this, new ChangeObserver(new LoaderCallbacks(this, (byte) 0), (byte) 12));
        getGroupManager().state.observe(this, new ChangeObserver(new LoaderCallbacks(this, (byte) 1), (byte) 12));
        GroupSettings.sortModeValue.observe(this, new ChangeObserver(new LoaderCallbacks(this, (byte) 2), (byte) 12));

        final FragmentManager manager = getSupportFragmentManager();
        final String fragmentTag = ApiWrapperUtil.decode(shortKeys, 10, AppHelperUtils.keyMask ^ 0xfffffec2, 3205);
        // After a recreation the FragmentManager restores the fragment under its tag, so looking
        // it up first keeps exactly one list fragment instead of stacking a new one.
        final Fragment fragment = manager.findFragmentByTag(fragmentTag);
        final AppListFragment listField;
        if (fragment instanceof AppListFragment) {
            listField = (AppListFragment) fragment;
        }
        else { // No list field yet, add a new one.
            listField = new AppListFragment();
            final FragmentOp transaction = new FragmentOp(manager);
            transaction.addOp(0x80f6fc2e ^ FeatureGate.rangeMask, listField, fragmentTag, 1);
            // The new fragment is committed here, but groupListFragment is assigned right away
            // below, whether or not the transaction has already run.
            AdConstants.commitTransaction(this, transaction);
        }
        this.groupListFragment = listField;

        // Intent extras are applied only on a fresh start. On recreation the group and sort
        // choices from the saved state are kept rather than reset from the intent.
        if (null == savedInstanceState) {
            final Intent intent = getIntent();
            final String groupKey = ResourceConsts.decode(shortKeys, 13, AppHelperUtils.keyMask ^ 0xfffffec3, 1948);
            final long noGroup = AppHelperUtils.keyMask ^ 0xfffffffffffffec1L;
            final long groupId = intent.getLongExtra(groupKey, noGroup);
            // The group and the sort mode are set only when the intent carries a group id other
            // than the sentinel default. An intent without that extra keeps the current group and
            // sort mode.
            if (groupId != noGroup) {
                getGroupManager().setActiveGroupId(groupId);
                final Intent intent1 = getIntent();
                AppHelperUtils.decode(shortKeys, 15, GroupWndHelper.modeMask ^ 0x2c4, 2855);
                GroupSettings.setSortMode(intent1.getIntExtra(ResourceConsts.decode(shortKeys, 17, FeatureGate.rangeMask ^ 0xfffffd46, 2372), 0));
            }
            final String extra = getIntent().getStringExtra(AppHelperUtilsWnd.launchExtraKey());
            // A launch extra is passed on to the list fragment only when the intent carries one.
            if (extra != null) {
                groupListFragment.launchExtra = extra;
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The superclass menu is prepared first, then this window's own menu resource is inflated
        // on top of it.
        super.onCreateOptionsMenu(menu);
        MenuUtil.prepare(menu);
        InflateMenu(0x7f0e0125 ^ ResourceConsts.menuId, menu);
        final AppState appState = AppState.instance;
        final MenuItem item = menu.findItem(0x80f6fa0d ^ AppHelperUtils.keyMask);
        if (null != item) {
            // Visible only while the app state is running and no stop has been requested.
            item.setVisible(appState.running.get() && !appState.stopRequested.get());
        }
        final MenuItem item1 = menu.findItem(0x7f090798 ^ ApiWrapperUtil.tabIntId);
        if (null != item1) {
            if (appState.running.get()) {
                appState.stopRequested.get();
            }
            item1.setVisible(false);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The billing listener is removed before the superclass teardown runs.
        BillingObserver.removeListener(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Each recognised id returns true to mark the event consumed. Unknown ids fall through to
        // the superclass.
        if (id == 2131297494) {
            AppPrefs.showExtraPage(this);
            return true;
        }
        if (id == 2131297464) {
            AboutPolicy.show(this, 0, ResourceConsts.menuId ^ 0x101);
            return true;
        }
        // These two ids (the upgrade items) share one path (as in MoveAppsWnd): with the flag set
        // the licence window opens (AppMenuActivity's action for them), otherwise the
        // confirmation dialog shows.
        if (id != 2131297484 && id != 2131297509) {
            if (id == 2131297476) {
                AppPrefs.showHelpPage(this);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        // The choice is read from AppState.running at click time, so the result follows the
        // current state rather than the state when the menu was built.
        if (AppState.instance.running.get()) {
            LicWnd.show(this);
            return true;
        }
        com.lorsaza.gphone.app2sd.frg.AppListFragment.showConfirmFragment(this);
        return true;
    }

    @Override
    public final void onPause() {
        // This only runs for launches whose intent sets the boolean flag. Without it, onPause only
        // calls the superclass.
        if (getIntent().getBooleanExtra(FeatureGate.decode(shortKeys, 19, GroupWndHelper.modeMask ^ 0x2c4, 2681), false)) {
            final Intent intent = getIntent();
            final String groupKey = ResourceConsts.decode(shortKeys, 21, AppHelperUtils.keyMask ^ 0xfffffec3, 3019);
            final long noGroup = ApiWrapperUtil.tabIntId ^ 0x37dL;
            final long requiredId = intent.getLongExtra(groupKey, noGroup);
            final long activeId = getGroupManager().getActiveGroupId();
            // The background job starts only when the active group still equals the id from the
            // intent and that id is above the sentinel. For example, an intent id of 42 with
            // active id 42 launches it, while a switch to id 7 does not.
            if (activeId == requiredId && activeId > noGroup) { // Selection is not changed and it's valid.
                final CoroutineScope scope = LifecycleScope.getLifecycleScope(this);
                final CoroutineContext dispatcher = CoroutineDispatchers.background;
                final int flags = FeatureGate.rangeMask ^ 0xfffffd46;
                // The job runs on the background dispatcher in the activity's lifecycle scope, so
                // it is cancelled along with that scope.
                GeneratedBase.launch(scope, dispatcher, 0, new LockedState(activeId, null, (byte) flags), flags);
            }
        }

        super.onPause();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) GroupWndHelper.refreshLayoutOf(this).getValue();
        // Re-read on every resume, so a change to the pull-to-refresh preference made in another
        // window applies when the user returns.
        refreshLayout.setEnabled(AppPrefs.isPullToRefreshEnabled());

        // Only on the first resume of this activity instance: show the ad and prepare the
        // interstitial. On that resume, once the launch count reaches 3, a widget suggestion is
        // also made.
        if (GetResumeFragmentsCalledCount() == 1) {
            showAd(ApiWrapperUtil.decode(shortKeys, 23, GroupWndHelper.modeMask ^ 0x2d2, 1547));
            AdInterstitialManager.Companion.prepare(this);
            if (AppPrefs.getLaunchCount() >= 3) {
                GroupWndHelper.suggestWidget(this, WidgetGroupProvider.class);
            }
        }
    }

    @Override
    public final void onSupportActionModeFinished(final ActionMode o) {
        super.onSupportActionModeFinished(o);
        // Action mode start and finish both re-run the visibility update, because the group and
        // sort controls are hidden while any action mode is active.
        FeatureGateWnd.updateSpinnerVisibility(this);
    }

    @Override
    public final void onSupportActionModeStarted(final ActionMode o) {
        super.onSupportActionModeStarted(o);
        FeatureGateWnd.updateSpinnerVisibility(this);
    }

    public final void updateSpinnerVisibility() {
        final boolean shown;
        // Shown only on tab 0 with no action mode; any other tab, or an active action mode, hides
        // all four controls.
        if (FeatureGateWnd.currentTabOf(this) == 0 && !IsActionModeStarted()) {
            shown = true;
        }
        else {
            shown = false;
        }
        // The group icon, group spinner, filter icon and sort spinner always switch together, so
        // none stays visible alone.
        GroupWndHelper.setIconShown((ImageView) ApiWrapperUtilWnd.groupIconOf(this).getValue(), shown);
        GroupWndHelper.setSpinnerShown((Spinner) GroupWndHelper.groupSpinnerOf(this).getValue(), shown);
        GroupWndHelper.setIconShown((ImageView) AppHelperUtilsWnd.filterIconOf(this).getValue(), shown);
        GroupWndHelper.setSpinnerShown((Spinner) FeatureGateWnd.sortSpinnerOf(this).getValue(), shown);
    }

    @Override
    public final void inflateDrawerMenu(final MenuInflater menuInflater, final MenuBuilder menu) {
        // Inflates the drawer menu and marks this window's own entry as checked.
        menuInflater.inflate(0x7f0e02e5 ^ GroupWndHelper.modeMask, menu);
        ApiWrapperUtil.setItemChecked(menu.findItem(0x7f0907bd ^ ApiWrapperUtil.tabIntId), true);
    }

    @Override
    public final void onActionMenuClosed() {
    }

    @Override
    public final boolean onPrepareDrawerMenu(final Menu menu) {
        // Becomes true when at least one looked-up item was found and its visibility set. The
        // early return below covers the last such case.
        boolean stat;

        MenuItem item = menu.findItem(0x80f6f996 ^ FeatureGate.rangeMask);
        if (null != item) {
            // The root-only item is shown only when root access is available. Its presence alone
            // makes the result true.
            item.setVisible(PreferenceItem.hasRootAccess());
            stat = true;
        }
        else {
            stat = false;
        }

        if (!ArchivalSupport.isArchiveSupported()) {
            item = menu.findItem(0x7f090667 ^ GroupWndHelper.modeMask);
            if (null != item) {
                item.setVisible(false);
                stat = true;
            }
        }

        if (!ArchivalSupport.isSizeHistorySupported()) {
            item = menu.findItem(0x7f0907da ^ ApiWrapperUtil.tabIntId);
            if (null != item) {
                item.setVisible(false);
                // Returns true right away because an item was changed, whatever stat held so far.
                return true;
            }
        }

        return stat;
    }

    @Override
    public final void onReloadRequested(final boolean reload) {
        // A false request does nothing. A true one starts the same refresh task as a swipe, in the
        // fragment's own scope.
        if (reload) {
            final AppListFragment fragment = groupListFragment;
            if (null != fragment) {
                LifecycleScope.launch(fragment, new RefreshTask(fragment, null, (byte) 0));
            }
        }
    }

    @Override
    public final void setCurrentTab(final int tab) {
        currentTab = tab;
        FeatureGateWnd.updateSpinnerVisibility(this);
    }

    public final void reloadGroupSpinner() {
        // Every label is rebuilt from scratch: clear, refill, then a single notifyDataSetChanged
        // after the loop.
        final kotlin.Lazy adapterHolder = groupSpinnerAdapter;
        ((ArrayAdapter) adapterHolder.getValue()).clear();
        final Map sizeMap = (Map) getGroupManager().refreshFlow.getValue();
        final Iterator iterator = getGroupManager().getActiveGroups(true).iterator();
        int index;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // index is reset to 0 before each group, so a group with no entry in the map, or a
            // null map, shows 0 rather than the previous group's value.
            index = 0;
            if (!hasNext) {
                break;
            }
            final SelectableItem group = (SelectableItem) iterator.next();
            if (null != sizeMap) {
                // The map is keyed by the boxed group id, so the lookup uses Long.valueOf on the
                // id.
                final Integer sizeObj = (Integer) sizeMap.get(Long.valueOf(group.id));
                if (null != sizeObj) {
                    index = sizeObj.intValue();
                }
            }
            final String name = group.label;
            final StringBuilder builder = new StringBuilder();
            builder.append(name);
            // Each label is the group's label, a decoded separator, the number, and a decoded
            // closing part.
            builder.append(FeatureGate.decode(shortKeys, 43, AppHelperUtils.keyMask ^ 0xfffffec3, 3213));
            builder.append(index);
            builder.append(FeatureGate.decode(shortKeys, 45, 1, 2889));
            final String value = builder.toString();
            ((ArrayAdapter) adapterHolder.getValue()).add(value);
        }
        ((ArrayAdapter) adapterHolder.getValue()).notifyDataSetChanged();

        final kotlin.Lazy spinnerHolder = GroupWndHelper.groupSpinnerOf(this);
        // The current selection is read before the search, so setSelection below only runs when
        // the position actually has to move.
        final int currentPos = ((Spinner) spinnerHolder.getValue()).getSelectedItemPosition();
        final long groupId = getGroupManager().getActiveGroupId();
        // getActiveGroups(true) is called again here. Its order must match the first call for positions
        // to line up with the labels just added.
        final Iterator iterator1 = getGroupManager().getActiveGroups(true).iterator();
        // Position of the active group, -1 if it's not in the list.
        while (true) {
            // index starts at the 0 left by the first loop and advances for each group passed.
            // Running out of groups without a match gives -1.
            if (!iterator1.hasNext()) {
                index = -1;
                break;
            }
            final int step = ResourceConsts.menuId;
            if (groupId == ((SelectableItem) iterator1.next()).id) {
                break;
            }
            index += step ^ 0x106;
        }
        // For example, with groups [A, B, C] and B active, index ends at 1; setSelection runs only
        // if the spinner is not already at 1.
        if (index != currentPos) {
            ((Spinner) spinnerHolder.getValue()).setSelection(index);
        }
    }

    @Override
    public final void onAdVisibility(final boolean shown) {
        // The offer is shown only when an ad became visible and the user is not premium.
        if (!AppPrefs.isPremium(this) && shown) {
            BillingObserver.showOffer(this);
        }
    }

    @Override
    public final void onRefresh() {
        // Same path as onReloadRequested(true): nothing happens before onCreate has assigned the
        // fragment.
        final AppListFragment fragment = groupListFragment;
        if (null != fragment) {
            LifecycleScope.launch(fragment, new RefreshTask(fragment, null, (byte) 0));
        }
    }

    public final GroupManager getGroupManager() {
        // Each call reads the delegate's value and casts it to GroupManager.
        return (GroupManager) groupModel.getValue();
    }

    @Override
    public final boolean onDrawerMenuItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Each id maps to one destination. Unmatched ids go to super.onNavigationItemSelected, so
        // the base activity can handle shared drawer entries.
        if (id == 2131297439) {
            MoveAppsWnd.startMoveApps(this);
            return true;
        }
        // One flag value is shared by the three Intent launches below that set flags.
        final int flags = 0xfbfffd44 ^ FeatureGate.rangeMask;
        if (id == 2131297438) {
            final Intent intent = new Intent(this, ManageAllAppsWnd.class);
            AppHelperUtils.setIntentFlags(intent, flags);
            startActivity(intent);
            return true;
        }
        if (id == 2131297465) {
            HideAppsWnd.launch(this);
            return true;
        }
        if (id == 2131297441) {
            ArchiveAppsWnd.startArchiveAppsWnd(this);
            return true;
        }
        if (id == 2131297452) {
            final Intent intent = new Intent(this, FreezeAppsWnd.class);
            AppHelperUtils.setIntentFlags(intent, flags);
            startActivity(intent);
            return true;
        }
        if (id != 2131297472) {
            if (id == 2131297444) {
                final Intent intent = new Intent(this, DashboardWnd.class);
                AppHelperUtils.setIntentFlags(intent, flags);
                startActivity(intent);
                return true;
            }
            if (id != 2131297447) {
                if (id == 2131297494) {
                    AppPrefs.showExtraPage(this);
                    return true;
                }
                if (id == 2131297436) {
                    AboutPolicy.show(this, 0, ApiWrapperUtil.tabIntId ^ 0x37b);
                    return true;
                }
                if (id == 2131297490) {
                    final Intent intent = new Intent(this, PrefsWnd.class);
                    // The caller component is passed so the preferences window knows which
                    // activity opened it, along with the page to show.
                    intent.putExtra(PrefsWnd.EXTRA_CALLER, new ComponentName(this, getClass()));
                    intent.putExtra(PrefsWnd.EXTRA_PAGE, ApiWrapperUtil.tabIntId ^ 0x37f);
                    startActivity(intent);
                    return true;
                }
                if (id == 2131297476) {
                    AppPrefs.showHelpPage(this);
                    return true;
                }
                if (id == 2131297496) {
                    ToastUtil.showToast(this, ApiWrapperUtil.tabIntId ^ 0x2ed);
                    return true;
                }
                return super.onNavigationItemSelected(item);
            }
            // The size-history entry reports false when the feature is unsupported, so the
            // selection is not consumed.
            if (!ArchivalSupport.isSizeHistorySupported()) {
                return false;
            }
            if (ArchivalSupport.isSizeHistorySupported()) {
                startActivity(new Intent(this, DeviceSizeHistoryWnd.class));
                return true;
            }
        }
        return true;
    }
}
