/*
 * Hosts the app's dashboard screen: it builds the layout and toolbar, wires two view models to a
 * shared observer, and stacks a series of fragments into one container. Each fragment is looked up
 * by tag first and added only when missing, so a recreated activity reuses what the
 * FragmentManager restored instead of adding duplicates. Several fragments depend on ad loading,
 * on API level 26 and up, or on archival support. A refresh action runs only while neither view
 * model is busy, and that same check drives the toolbar refresh item and startActionIfAllowed. The
 * drawer routes its items to the other windows. An ad lifecycle observer is attached at the end of
 * onCreate when an ad source is available.
 */
package com.lorsaza.gphone.app2sd.dash;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.resources.MaterialAttributes;
import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.LoadingListener;
import unnamed.AdSource;
import unnamed.StateObserver;
import unnamed.MoveAppsStore;
import unnamed.GeneratedBase;
import androidx.appcompat.app.ActionBar;
import unnamed.TutorialHelper;
import unnamed.ClassRefs;
import unnamed.DisplayUtils;
import unnamed.SizeFragment;
import unnamed.AdConstants;
import unnamed.MotionHolder;
import unnamed.AppPrefs;
import unnamed.MainFragment;
import unnamed.ExtraFragment;
import unnamed.ActionCoroutine;
import unnamed.AppListFragment;
import unnamed.ContentFragment;
import unnamed.AdManager;
import unnamed.StatsFragment;
import unnamed.GroupsFragment;
import unnamed.FragmentOp;
import unnamed.BaseMainActivity;
import unnamed.ViewModelDelegate;
import unnamed.TableEntry;
import unnamed.BillingObserver;
import unnamed.AboutPolicy;
import unnamed.DashboardViewModel;
import unnamed.SectionFragment;
import unnamed.MoveAppsFragment;
import unnamed.ObserverAdapter;
import unnamed.DashboardActions;
import unnamed.MainApplication;
import unnamed.GroupAppsFragment;
import unnamed.CoroutineDispatchers;
import unnamed.ArchivalSupport;
import unnamed.AdLifecycleObserver;
import unnamed.ToastUtil;
import unnamed.AppsViewModel;

public final class DashboardWnd extends BaseMainActivity implements LoadingListener, DashboardActions {
	public static final int INITIAL_STATE = 0;
	// The start mode read under this name (DashboardMenuCallback) is the same initial state.
	public static final int START_MODE = INITIAL_STATE;
	/**
	 * Each delegate receives this activity's store, default factory and creation extras as method
	 * references, so nothing is read from the activity while its fields are initialized; the
	 * lookup happens on getValue.
	 */
	public final ViewModelDelegate dashboardViewModel = new ViewModelDelegate(ClassRefs.of(DashboardViewModel.class),
			this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
	public final ViewModelDelegate appsViewModel = new ViewModelDelegate(ClassRefs.of(AppsViewModel.class),
			this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
	public final ViewModelDelegate sessionViewModel = new ViewModelDelegate(ClassRefs.of(MoveAppsStore.class),
			this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

	/**
	 * NONE skips locking. The view is first requested from onCreate after setContentView, so
	 * requireView can find it there.
	 */
	public final Lazy swipeRefreshLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> requireView(R.id.swipe_refresh));
	/**
	 * Both fields are set in onCreate to either the restored fragment or the one just added, so
	 * they point at the instance actually in the container.
	 */
	public MainFragment mainFragment;
	public ContentFragment contentFragment;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetTopWnd(true);
		setContentView(R.layout.dashboard_wnd);
		// The flag is true when the theme does not define slideMenuOpenAtStart.
		boolean startOpen = MaterialAttributes.resolveBoolean(this, R.attr.slideMenuOpenAtStart, true);
		View mainContainer = requireView(R.id.main_container);
		View drawerMenu = requireView(R.id.drawer_menu);
		applyTransparentNavigation(startOpen, mainContainer, drawerMenu);

		SetSupportActionBar(R.id.toolbar);
		// getSupportActionBar returns the bar backed by the toolbar set just above; the null check
		// keeps the title, icon and up-button setup optional.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getTitle());
			actionBar.setIcon(MainApplication.getInstance().getIcon());
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		((DashboardViewModel) dashboardViewModel.getValue()).uiState.observe(this,
				new ObserverAdapter(new StateObserver(this, (byte) 0), (byte) 4));
		((AppsViewModel) appsViewModel.getValue()).state.observe(this,
				new ObserverAdapter(new StateObserver(this, (byte) 1), (byte) 4));
		// The pull distance is 100 dp converted to pixels for this screen, and this activity
		// receives the refresh callback.
		SwipeRefreshLayout refreshView = getSwipeRefresh();
		refreshView.setDistanceToTriggerSync(DisplayUtils.dpToPxRounded(100));
		refreshView.setOnRefreshListener(this);

		// This stays null unless the ad source search below finds an available source; while it is
		// null, onCreate returns before registering the ad observer.
		String adUnitId = null;

		// Every block below follows the same pattern: find by tag, add to dashboard_container only
		// if absent. The blocks run in a fixed order, and that is the order in which the fragments
		// are added to the same container.
		FragmentManager groupsManager = getSupportFragmentManager();
		String groupsTag = GroupsFragment.logTag;
		Fragment existingGroups = groupsManager.findFragmentByTag(groupsTag);
		if (!(existingGroups instanceof GroupsFragment)) {
			GroupsFragment groupsFragment = new GroupsFragment();
			FragmentOp op = new FragmentOp(groupsManager);
			op.add(R.id.dashboard_container, groupsFragment, groupsTag, 1);
			AdConstants.commit(this, op);
		}

		FragmentManager mainManager = getSupportFragmentManager();
		String mainTag = MainFragment.TAG;
		Fragment existingMain = mainManager.findFragmentByTag(mainTag);
		MainFragment main;
		// A fragment restored under MainFragment.TAG is reused as-is rather than replaced.
		if (existingMain instanceof MainFragment) {
			main = (MainFragment) existingMain;
		} else {
			main = new MainFragment();
			FragmentOp op = new FragmentOp(mainManager);
			op.add(R.id.dashboard_container, main, mainTag, 1);
			AdConstants.commit(this, op);
		}
		mainFragment = main;

		// The section fragment is added only when checkAdLoad reports true. Its arguments are an
		// index of 0 and the top_section_ad view id, packed into a Bundle.
		if (AdManager.checkAdLoad()) {
			// tag carries the container id so each container gets its own section
			String sectionTag = SectionFragment.TAG + "-2131296486";
			FragmentManager sectionManager = getSupportFragmentManager();
			if (!(sectionManager.findFragmentByTag(sectionTag) instanceof SectionFragment)) {
				Fragment section = new SectionFragment();
				TableEntry[] entries = new TableEntry[2];
				entries[0] = new TableEntry(SectionFragment.KEY_INDEX, Integer.valueOf(0));
				entries[1] = new TableEntry(SectionFragment.KEY_AD_VIEW_ID, Integer.valueOf(R.id.top_section_ad));
				section.setArguments(TutorialHelper.toBundle(entries));
				FragmentOp op = new FragmentOp(sectionManager);
				op.add(R.id.dashboard_container, section, sectionTag, 1);
				AdConstants.commit(this, op);
			}
		}

		FragmentManager statsManager = getSupportFragmentManager();
		String statsTag = StatsFragment.TAG;
		Fragment existingStats = statsManager.findFragmentByTag(statsTag);
		if (!(existingStats instanceof StatsFragment)) {
			StatsFragment statsFragment = new StatsFragment();
			FragmentOp op = new FragmentOp(statsManager);
			op.add(R.id.dashboard_container, statsFragment, statsTag, 1);
			AdConstants.commit(this, op);
		}

		FragmentManager moveAppsManager = getSupportFragmentManager();
		String moveAppsTag = MoveAppsFragment.TAG;
		if (!(moveAppsManager.findFragmentByTag(moveAppsTag) instanceof MoveAppsFragment)) {
			MoveAppsFragment moveAppsFragment = new MoveAppsFragment();
			FragmentOp op = new FragmentOp(moveAppsManager);
			op.add(R.id.dashboard_container, moveAppsFragment, moveAppsTag, 1);
			AdConstants.commit(this, op);
		}

		FragmentManager contentManager = getSupportFragmentManager();
		String contentTag = ContentFragment.TAG;
		Fragment existingContent = contentManager.findFragmentByTag(contentTag);
		ContentFragment content;
		// As with the main fragment, a restored content fragment is kept and stored in
		// contentFragment.
		if (existingContent instanceof ContentFragment) {
			content = (ContentFragment) existingContent;
		} else {
			content = new ContentFragment();
			FragmentOp op = new FragmentOp(contentManager);
			op.add(R.id.dashboard_container, content, contentTag, 1);
			AdConstants.commit(this, op);
		}
		contentFragment = content;

		// The fragments from here on exist only on API 26 and above. Older devices get only the
		// groups, main, optional section, stats, move-apps and content fragments.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			FragmentManager motionManager = getSupportFragmentManager();
			// This block uses the literal tag "dro" for both the lookup and the add, so the two
			// strings must stay identical or a second holder is added on recreation.
			if (!(motionManager.findFragmentByTag("dro") instanceof MotionHolder)) {
				MotionHolder motionHolder = new MotionHolder();
				FragmentOp op = new FragmentOp(motionManager);
				op.add(R.id.dashboard_container, motionHolder, "dro", 1);
				AdConstants.commit(this, op);
			}

			FragmentManager groupAppsManager = getSupportFragmentManager();
			String groupAppsTag = GroupAppsFragment.TAG;
			Fragment existingGroupApps = groupAppsManager.findFragmentByTag(groupAppsTag);
			if (!(existingGroupApps instanceof GroupAppsFragment)) {
				GroupAppsFragment groupAppsFragment = new GroupAppsFragment();
				FragmentOp op = new FragmentOp(groupAppsManager);
				op.add(R.id.dashboard_container, groupAppsFragment, groupAppsTag, 1);
				AdConstants.commit(this, op);
			}

			FragmentManager extraManager = getSupportFragmentManager();
			String extraTag = ExtraFragment.TAG;
			Fragment existingExtra = extraManager.findFragmentByTag(extraTag);
			if (!(existingExtra instanceof ExtraFragment)) {
				ExtraFragment extraFragment = new ExtraFragment();
				FragmentOp op = new FragmentOp(extraManager);
				op.add(R.id.dashboard_container, extraFragment, extraTag, 1);
				AdConstants.commit(this, op);
			}

			// The app list fragment also requires archival to be enabled, on top of the API level
			// check.
			if (ArchivalSupport.isArchivalEnabled()) {
				FragmentManager appListManager = getSupportFragmentManager();
				String appListTag = AppListFragment.TAG;
				Fragment existingAppList = appListManager.findFragmentByTag(appListTag);
				if (!(existingAppList instanceof AppListFragment)) {
					AppListFragment appListFragment = new AppListFragment();
					FragmentOp op = new FragmentOp(appListManager);
					op.add(R.id.dashboard_container, appListFragment, appListTag, 1);
					AdConstants.commit(this, op);
				}
			}

			FragmentManager sizeManager = getSupportFragmentManager();
			String sizeTag = SizeFragment.TAG;
			Fragment existingSize = sizeManager.findFragmentByTag(sizeTag);
			if (!(existingSize instanceof SizeFragment)) {
				SizeFragment sizeFragment = new SizeFragment();
				FragmentOp op = new FragmentOp(sizeManager);
				op.add(R.id.dashboard_container, sizeFragment, sizeTag, 1);
				AdConstants.commit(this, op);
			}
		}

		// This is a linear search that stops at the first source whose availability check passes
		// for this activity, so the order of SOURCES decides priority; if none pass,
		// selectedSource stays null.
		Iterator<AdSource> searchResult = AdSource.SOURCES.iterator();
		AdSource selectedSource = null;
		while (true) {
			if (!searchResult.hasNext()) {
				break;
			}
			AdSource item = searchResult.next();
			if (item.availability.isAvailable(this)) {
				selectedSource = item;
				break;
			}
		}
		// Any available source leads to the same fixed unit id; the chosen source only decides
		// whether an id is set at all.
		if (selectedSource != null) {
			adUnitId = "ca-app-pub-0000000000000000/0000000000";
		}
		if (adUnitId == null) return;

		// Registering the observer is the last step of onCreate and is reached only with a
		// non-null unit id.
		getLifecycle().addObserver(new AdLifecycleObserver(this, adUnitId));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The result of the super call is ignored. Returning true always shows the menu, with
		// configureMenu applied before the inflation.
		super.onCreateOptionsMenu(menu);

		AdConstants.configureMenu(menu);
		InflateMenu(R.menu.main_menu, menu);

		return true;
	}

	@Override
	public final void onDestroy() {
		// Unregistering happens before super.onDestroy, while the activity is still fully in
		// place.
		BillingObserver.unregister(this);
		super.onDestroy();
	}

	/**
	 * The drawer lists the main windows and the dashboard's other pages; this window's own item is
	 * checked.
	 */
	@Override
	public final void inflateDrawerMenu(MenuInflater menuInflater, MenuBuilder menu) {
		menuInflater.inflate(R.menu.dashboard_drawer, menu);
		menu.findItem(R.id.menu_dashboard).setChecked(true);
	}

	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int itemId = item.getItemId();
		// The action starts only when canRunBulkAction allows it. The item is reported as handled
		// either way, so a tap while busy does nothing and is not passed on to the base class.
		if (itemId == R.id.menu_refresh) {
			if (canRunBulkAction()) {
				GeneratedBase.launch(LifecycleOwnerKt.getLifecycleScope(this), CoroutineDispatchers.mainImmediateDispatcher, 0,
						new ActionCoroutine(this, null, (byte) 1), 2);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Visibility is recomputed whenever the menu is prepared, so the refresh item is hidden
		// while either view model is busy. The null check covers a menu without that item.
		MenuItem item_ = menu.findItem(R.id.menu_refresh);
		if(item_ != null) {
			item_.setVisible(canRunBulkAction());
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		// Swipe refresh is re-read from preferences on every resume, so a change made in settings
		// applies on return.
		getSwipeRefresh().setEnabled(AppPrefs.isSwipeRefresh());

		// The interstitial is shown only when the base class's resume count equals 1, not on later
		// resumes.
		if(GetResumeFragmentsCalledCount() == 1) {
			AdInterstitialManager.Companion.showInterstitial(this);
		}
	}

	public final SwipeRefreshLayout getSwipeRefresh() {
		return (SwipeRefreshLayout) swipeRefreshLazy.getValue();
	}

	@Override
	public final void onRefresh() {
	}

	/**
	 * This returns true only when the dashboard model is not loading and the apps model is not
	 * running. It gates the refresh item's visibility, the refresh action and
	 * startActionIfAllowed.
	 */
	public final boolean canRunBulkAction() {
		return !((DashboardViewModel) dashboardViewModel.getValue()).isLoading()
				&& !((AppsViewModel) appsViewModel.getValue()).isRunning();
	}

	@Override
	public final void onAdVisibility(boolean showInterstitial) {
		// The billing prompt appears only when the caller asks for the interstitial and this
		// activity is not the main-window instance.
		if (!AppPrefs.isMainWndInstance(this) && showInterstitial) {
			BillingObserver.show(this);
		}
	}

	@Override
	public final void startActionIfAllowed() {
		if (canRunBulkAction()) {
			// This is the same launch as the toolbar refresh, guarded by the same check.
			GeneratedBase.launch(LifecycleOwnerKt.getLifecycleScope(this), CoroutineDispatchers.mainImmediateDispatcher, 0,
					new ActionCoroutine(this, null, (byte) 1), 2);
		}
	}

	/**
	 * The archived-apps item is hidden where archiving is unsupported, the size-history item where
	 * size history is; true when an item was changed.
	 */
	@Override
	public final boolean onPrepareDrawerMenu(Menu menu) {
		boolean changed = false;
		// Items missing from the menu are skipped and do not count as changed.
		MenuItem archived = menu.findItem(R.id.menu_archived_apps);
		if (archived != null && !ArchivalSupport.isArchiveSupported()) {
			archived.setVisible(false);
			changed = true;
		}
		MenuItem history = menu.findItem(R.id.menu_history_breakdown);
		if (history != null && !ArchivalSupport.isSizeHistorySupported()) {
			history.setVisible(false);
			changed = true;
		}
		return changed;
	}

	@Override
	public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();
		// The dashboard item only reports success, because this window is already showing.
		if (id == R.id.menu_dashboard) {
			return true;
		}
		if (id == R.id.menu_move_all_to_sd) {
			MoveAppsWnd.startMoveApps(this);
			return true;
		}
		if (id == R.id.menu_manage_all_apps) {
			Intent intent = new Intent(this, ManageAllAppsWnd.class);
			// CLEAR_TOP makes an existing instance of the target in the task come forward, with
			// the activities above it finished, instead of a second copy starting; the frozen-apps
			// and groups items do the same.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		if (id == R.id.menu_hidden_apps) {
			HideAppsWnd.launch(this);
			return true;
		}
		if (id == R.id.menu_archived_apps) {
			ArchiveAppsWnd.startArchiveAppsWnd(this);
			return true;
		}
		if (id == R.id.menu_frozen_apps) {
			Intent intent = new Intent(this, FreezeAppsWnd.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		if (id == R.id.menu_organize_apps_by_groups) {
			Intent intent = new Intent(this, ShowAppsOfGroupsWnd.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		if (id == R.id.menu_prefs) {
			AppPrefs.startPrefsWnd(this);
			return true;
		}
		if (id == R.id.menu_help) {
			AboutPolicy.startAboutActivity(this, 0, 6);
			return true;
		}
		if (id == R.id.menu_redistribute_storage) {
			// The preferences window opens on page 2 and gets this class's component name as the
			// caller.
			Intent intent = new Intent(this, PrefsWnd.class);
			intent.putExtra(PrefsWnd.EXTRA_CALLER, new ComponentName(this, getClass()));
			intent.putExtra(PrefsWnd.EXTRA_PAGE, 2);
			startActivity(intent);
			return true;
		}
		if (id == R.id.menu_other_apps) {
			AppPrefs.openMoreApps(this);
			return true;
		}
		if (id == R.id.menu_what_is_cyber_locker) {
			ToastUtil.showToast(this, 400);
			return true;
		}
		if (id == R.id.menu_history_breakdown) {
			// While size history is disabled the selection is not consumed and false is returned;
			// otherwise the history window opens.
			if (!ArchivalSupport.isSizeHistoryEnabled()) return false;
			if (ArchivalSupport.isSizeHistoryEnabled()) {
				startActivity(new Intent(this, DeviceSizeHistoryWnd.class));
				return true;
			}
			return true;
		}
		// Ids not matched above go to the base class.
		return super.onNavigationItemSelected(item);
	}
}
