/*
 * Screen for editing which apps belong to each group. The action bar carries two spinners. One
 * lists groups with per-group app counts and is filled by reloadGroupSpinner from the GroupManager
 * view model. The other lists titles from preferences and is kept in step with FilterState's
 * filter index. The app list itself is an AppListFragment tagged "gqe", which is reused after
 * recreation. ChangeCallback instances observe the view model's refreshFlow and state and the
 * global FilterState change flow. updateControls enables or disables the sort, next and spinner
 * controls based on filterMode and on whether an action mode is active. Swipe-to-refresh is
 * forwarded to the fragment. An interstitial ad is shown on the first fragment resume and the ad
 * is destroyed in onDestroy.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import unnamed.AdConstants;
import unnamed.AdVisibilityListener;
import unnamed.AnalyticsTracker;
import unnamed.AppListFragment;
import unnamed.AppPrefs;
import unnamed.AdFragmentBase;
import unnamed.BillingObserver;
import unnamed.ChangeCallback;
import unnamed.ChangeObserver;
import unnamed.ClassRefs;
import unnamed.LifecycleScope;
import unnamed.DisplayUtils;
import unnamed.FilterState;
import unnamed.FragmentOp;
import unnamed.SelectableItem;
import unnamed.GroupManager;
import unnamed.ArrayUtils;
import unnamed.BaseApplication;
import unnamed.LoadingListener;
import unnamed.NavBarGroup;
import unnamed.NavBarItem;
import unnamed.NavigationBarHelper;
import unnamed.OwnerAccessor;
import unnamed.OwnerFactory;
import unnamed.RefreshListener;
import unnamed.RefreshTask;
import unnamed.SpinnerSelectListener;
import unnamed.SpinnerArrayAdapter;
import unnamed.ViewModelDelegate;

public final class EditAppsOfGroupsWnd extends AdFragmentBase implements LoadingListener, AdVisibilityListener, RefreshListener {

    /**
     * Resolved on first getValue; getViewModel casts the result to GroupManager for every caller
     * below.
     */
    public final ViewModelDelegate viewModel = new ViewModelDelegate(
            ClassRefs.toKClass(GroupManager.class),
            new OwnerAccessor(this, (byte) 6),
            new OwnerFactory(this, (byte) 0),
            new OwnerAccessor(this, (byte) 7)
    );

    /**
     * Lazy view lookups, first read in onCreate after setContentView.
     */
    public final kotlin.Lazy sortButton = ArrayUtils.lazyOf(3, new OwnerAccessor(this, (byte) 0));
    public final kotlin.Lazy groupSpinner = ArrayUtils.lazyOf(3, new OwnerAccessor(this, (byte) 1));
    public final kotlin.Lazy groupSpinnerAdapter = kotlin.LazyKt.lazy(new OwnerFactory(this, (byte) 1));
    public final kotlin.Lazy nextButton = ArrayUtils.lazyOf(3, new OwnerAccessor(this, (byte) 2));
    public final kotlin.Lazy appSpinner = ArrayUtils.lazyOf(3, new OwnerAccessor(this, (byte) 3));

    {
        ArrayUtils.lazyOf(3, new OwnerAccessor(this, (byte) 4));
    }

    public final kotlin.Lazy refreshLayout = ArrayUtils.lazyOf(3, new OwnerAccessor(this, (byte) 5));

    /**
     * This class's fully qualified name with ".pk" appended. On a fresh start, onCreate copies the
     * intent string stored under this key into the fragment's filterText.
     */
    public static final String EXTRA_PACKAGE_NAME;

    static {
        EXTRA_PACKAGE_NAME = EditAppsOfGroupsWnd.class.getName().concat(".pk");
    }

    // The group screens read the same extra key under this name.
    public static final String EXTRA_APP_GROUP_KEY = EXTRA_PACKAGE_NAME;

    /**
     * Assigned near the end of onCreate; onRefresh checks it for null because it is unset before
     * then.
     */
    public AppListFragment appsFragment;
    /**
     * Last value passed to onFilterChanged. The default 0 keeps the controls enabled; any other
     * value disables them in updateControls.
     */
    public int filterMode;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(BaseApplication.getInstance().getDisplayTitle());
        this.setContentView(2131492945);

        // When the transparent navigation bar is shown, a NavBarGroup for the wrapper and overlay
        // views is added, but only if m_oAddExtraSpaces does not already hold one.
        if (this.ShowTransparentNavigationBar(this.requireView(2131297864), null)) {
            View wrapper = this.requireView(2131296338);
            NavBarItem wrapperItem = new NavBarItem(wrapper, 3, false);
            View overlay = this.requireView(2131297782);
            NavigationBarHelper[] children = {new NavBarItem(overlay, 3, false)};

            boolean hasGroup = false;
            for (NavigationBarHelper entry : this.m_oAddExtraSpaces) {
                NavBarGroup group = entry instanceof NavBarGroup ? (NavBarGroup) entry : null;
                if (group != null) {
                    hasGroup = true;
                    break;
                }
            }

            if (!hasGroup) {
                this.m_oAddExtraSpaces.add(new NavBarGroup(wrapperItem, Arrays.copyOf(children, 1)));
            }
        }

        this.SetSupportActionBar(2131297866);
        // Both spinners get their adapters and selection listeners only when an action bar exists.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            Spinner spinner = (Spinner) this.groupSpinner.getValue();
            Context context = spinner.getContext();
            // The group spinner starts with an empty item list; its labels are added later by
            // reloadGroupSpinner.
            List<CharSequence> items = new ArrayList<>();
            SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(context, 2131493294, items);
            adapter.setDropDownViewResource(2131493293);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, (byte) 0));

            Spinner app = (Spinner) this.appSpinner.getValue();
            Context context2 = app.getContext();
            String packageName = PrefsWnd.componentKey;
            String[] titles = AppPrefs.getMenuTitles(this);
            SpinnerArrayAdapter adapter2 = new SpinnerArrayAdapter(context2, 2131493294, titles);
            adapter2.setDropDownViewResource(2131493293);
            app.setAdapter(adapter2);
            app.setOnItemSelectedListener(new SpinnerSelectListener(this, (byte) 1));
        }

        // Sets the initial enabled state of the controls, then fills the group labels and selects
        // the active group.
        this.updateControls();
        this.reloadGroupSpinner();

        // The filter spinner is moved to FilterState's stored index, and setSelection is called
        // only when that index differs from the current position.
        Spinner selectedSpinner = (Spinner) this.appSpinner.getValue();
        int selectedPosition = selectedSpinner.getSelectedItemPosition();
        int filterIndex = FilterState.getFilterIndex();
        if (filterIndex != selectedPosition) {
            Spinner spinner2 = (Spinner) this.appSpinner.getValue();
            spinner2.setSelection(filterIndex);
        }

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.refreshLayout.getValue();
        // The pull distance that triggers a refresh is 100dp, rounded to whole pixels.
        refreshLayout.setDistanceToTriggerSync(DisplayUtils.dpToPxRounded(100));
        refreshLayout.setOnRefreshListener(this);

        GroupManager vm = this.getViewModel();
        // Each ChangeCallback variant reacts to one source: the refresh cache map, the view model
        // state, or the shared filter change flow.
        vm.refreshFlow.observe(this, new ChangeObserver(new ChangeCallback(this, (byte) 0), (byte) 6));
        GroupManager vm2 = this.getViewModel();
        vm2.state.observe(this, new ChangeObserver(new ChangeCallback(this, (byte) 1), (byte) 6));
        FilterState.changeFlow.observe(this, new ChangeObserver(new ChangeCallback(this, (byte) 2), (byte) 6));

        int appListFragmentId = AppListFragment.DEFAULT_ID;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // After recreation the fragment manager still holds the fragment tagged "gqe", so it is
        // reused instead of adding a duplicate. Otherwise a new fragment is added to the container
        // and the transaction is committed.
        Fragment fragment = fragmentManager.findFragmentByTag("gqe");
        AppListFragment appListFragment;
        if (fragment instanceof AppListFragment) {
            appListFragment = (AppListFragment) fragment;
        } else {
            appListFragment = new AppListFragment();
            FragmentOp fragmentOp = new FragmentOp(fragmentManager);
            fragmentOp.add(2131296618, appListFragment, "gqe", 1);
            AdConstants.commitTransaction(this, fragmentOp);
        }
        this.appsFragment = appListFragment;

        // The intent extra is applied only when bundle is null. A restored fragment therefore
        // keeps its own filterText instead of being reset from the intent.
        if (bundle == null) {
            String packageName2 = this.getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
            if (packageName2 != null) {
                this.appsFragment.filterText = packageName2;
            }
        }

        AnalyticsTracker.trackScreen(this, "/EditAppsOfGroups");
    }

    @Override
    public final void onDestroy() {
        AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
        // The ad is destroyed before the superclass tears down the activity.
        BillingObserver.destroyAd(this);
        super.onDestroy();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.refreshLayout.getValue();
        String packageName = PrefsWnd.componentKey;
        // The swipe refresh preference is read again on every resume, so a changed setting takes
        // effect when the user returns to this screen.
        refreshLayout.setEnabled(AppPrefs.isSwipeRefresh());

        // Only the first fragment resume logs the ad screen and shows an interstitial; later
        // resumes skip both.
        if (this.GetResumeFragmentsCalledCount() == 1) {
            this.logAdEvent("/Ad/EditAppsOfGroups");
            AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
            AdInterstitialManager.Companion.showInterstitial(this);
        }
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode actionModeHandle) {
        // Leaving action mode re-runs updateControls, which can enable the controls again.
        super.onSupportActionModeFinished(actionModeHandle);
        this.updateControls();
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode actionModeHandle) {
        // Entering action mode re-runs updateControls, which then disables all four controls.
        super.onSupportActionModeStarted(actionModeHandle);
        this.updateControls();
    }

    public final GroupManager getViewModel() {
        return (GroupManager) this.viewModel.getValue();
    }

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void onFilterChanged(int i) {
        // Any non-zero filter mode disables the controls until a later call passes 0.
        this.filterMode = i;
        this.updateControls();
    }

    /**
     * All four controls share a single flag. They are enabled only when filterMode is 0 and no
     * action mode is active; for example, filterMode 2 with no action mode disables all of them.
     */
    public final void updateControls() {
        boolean enable;
        if (this.filterMode != 0 || this.IsActionModeStarted()) {
            enable = false;
        } else {
            enable = true;
        }

        ((ImageView) this.sortButton.getValue()).setEnabled(enable);
        ((Spinner) this.groupSpinner.getValue()).setEnabled(enable);
        ((ImageView) this.nextButton.getValue()).setEnabled(enable);
        ((Spinner) this.appSpinner.getValue()).setEnabled(enable);
    }

    /**
     * Rebuilds every group label as "label (count)". The count comes from the refreshFlow map
     * keyed by group id, and is 0 when the map is null or has no entry; for example, a group
     * "Work" with a cached 5 becomes "Work (5)". The method then moves the spinner to the active
     * group's position.
     */
    public final void reloadGroupSpinner() {
        kotlin.Lazy groupSpinnerAdapter = this.groupSpinnerAdapter;
        ((ArrayAdapter) groupSpinnerAdapter.getValue()).clear();

        Map refreshCache = (Map) this.getViewModel().refreshFlow.getValue();
        // getActiveGroups(true) is called once here for the labels and once below for the index.
        // The selected position matches a label only if both calls return the groups in the same
        // order.
        Iterator<?> groups = this.getViewModel().getActiveGroups(true).iterator();
        while (groups.hasNext()) {
            SelectableItem group = (SelectableItem) groups.next();
            int count = 0;
            if (refreshCache != null) {
                Integer cached = (Integer) refreshCache.get(group.id);
                if (cached != null) {
                    count = cached;
                }
            }
            // A null cached entry keeps count at 0 rather than unboxing null.
            String label = group.label + " (" + count + ")";
            ((ArrayAdapter) groupSpinnerAdapter.getValue()).add(label);
        }

        ((ArrayAdapter) groupSpinnerAdapter.getValue()).notifyDataSetChanged();

        Spinner spinner = (Spinner) this.groupSpinner.getValue();
        int selectedPosition = spinner.getSelectedItemPosition();
        long activeGroupId = this.getViewModel().getActiveGroupId();
        Iterator<?> iterator = ((Iterable) this.getViewModel().getActiveGroups(true)).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // If no active group has the active id, the index becomes -1, and that value is
                // passed to setSelection whenever it differs from the current position.
                index = -1;
                break;
            }
            SelectableItem g = (SelectableItem) iterator.next();
            if (activeGroupId == g.id) {
                break;
            }
            index++;
        }
        if (index != selectedPosition) {
            Spinner spinner2 = (Spinner) this.groupSpinner.getValue();
            spinner2.setSelection(index);
        }
    }

    @Override
    public final void onAdVisibility(boolean bl) {
        // An ad is loaded only when visibility is reported as true; false does nothing.
        if (bl) {
            AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
            BillingObserver.loadAd(this);
        }
    }

    @Override
    public final void onRefresh() {
        // Launches the fragment's RefreshTask against the fragment itself. A refresh gesture
        // before appsFragment has been assigned is ignored.
        AppListFragment frag = this.appsFragment;
        if (frag != null) {
            LifecycleScope.launch(frag, new RefreshTask(frag, null, (byte) 0));
        }
    }

}
