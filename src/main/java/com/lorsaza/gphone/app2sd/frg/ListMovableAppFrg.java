/*
 * Shows installed apps in a grid or list and lets the user move, uninstall, clear caches, view
 * store pages or share them, either one app at a time or through a multi-select action mode.
 * onCreateView reads display preferences and builds the IconHelper, icon loader, a broadcast
 * receiver and a Handler. Package, sort and refresh broadcasts mark the adapter dirty and call
 * loadAppList, which takes package names from AppRepository and rebuilds or cleans AppGridAdapter.
 * Size queries run through a loader whose callbacks post Handler messages. Batch actions keep a
 * queue in pendingPkgNames, handle one package, and take the next one in onActivityResult when
 * that screen returns.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.base.MyBaseDlgFrg;
import com.lorsaza.gphone.app2sd.main.MemInfoView;
import com.lorsaza.gphone.app2sd.misc.AdMob300x250AlertDlgFrg;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchMoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.NotiWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.ActionBarUtils;
import unnamed.AdConfig;
import unnamed.AppGridWrapper;
import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.AppListLoader;
import unnamed.AppRepository;
import unnamed.AppState;
import unnamed.BaseFilter;
import unnamed.BroadcastUtils;
import unnamed.BusHelper;
import unnamed.Codec;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.FilterUtils;
import unnamed.IconHelper;
import unnamed.IconLoader;
import unnamed.Listener;
import unnamed.Logger;
import unnamed.PlatformUtils;
import unnamed.ProgressUtils;
import com.lorsaza.gphone.app2sd.R;
import unnamed.ReleasableAdapter;
import unnamed.ScreenUtils;
import unnamed.SdCardUtils;
import unnamed.SignatureUtil;
import unnamed.SizeFormatter;
import unnamed.StartupHelper;
import unnamed.StatFsUtils;
import unnamed.StatusEvent;
import unnamed.StorageUtils;
import unnamed.Toaster;
import unnamed.UninstallHelper;
import unnamed.ViewUtils;
import unnamed.WndUtils;

/**
 * hasInstalledApps, isSdCardMode and listMode are read in onCreateView, so they must already hold
 * their values when it runs. listMode 2 opens an action screen on click and uses the manage-all
 * menus. listMode 1 passes toSd=true to BatchMoveAppsWnd. listMode 0 is the only mode that enables
 * automatic cache clearing and notification windows.
 */
public abstract class ListMovableAppFrg extends BaseAppIconContainerFrg implements SwipeRefreshLayout.OnRefreshListener, IconHelper.AppItemListener {
	/**
	 * Every saved-state key carries the class name as a prefix, so it cannot clash with other
	 * entries in the same Bundle.
	 */
	private static final String classPrefix = ListMovableAppFrg.class.getName();

	/**
	 * Holds the batch queue that still has to be processed, so a batch can resume after the
	 * fragment is recreated.
	 */
	private static final String KEY_TO_MOVE_APPS = classPrefix + ".tbma";
	/**
	 * Holds the batch size at its start; the progress display shows "done of total" against it.
	 */
	private static final String KEY_TOTAL_MOVE_COUNT = classPrefix + ".otbmac";

	/**
	 * Restored in onActivityCreated, which reopens the action mode.
	 */
	private static final String KEY_IN_ACTION_MODE = classPrefix + ".am";
	private static final String KEY_SELECTED_APPS = classPrefix + ".amsp";
	/**
	 * Carries pendingClearCache across recreation; loadPrefs lets this saved value override the
	 * preference.
	 */
	private static final String KEY_PENDING_CLEAR_CACHE = classPrefix + ".asccn";
	private static final String KEY_SWIPE_REFRESHING = classPrefix + ".sr";
	/**
	 * Holds the move flow that processNextMove uses, restored together with the queue.
	 */
	private static final String KEY_USE_NEW_FLOW = classPrefix + ".sai";

	/**
	 * onStart compares this to the current preference and calls resetGridLayout when the two
	 * differ.
	 */
	private boolean useGridLayout;
	protected IconHelper iconHelper;
	protected TextView descText;
	protected TextView statusText;
	protected MemInfoView memInfoView;

	private BroadcastReceiver pkgChangeReceiver;
	/**
	 * Holds the ordered package names from the last repository query, and stays null until the
	 * first load finishes. AppGridAdapter copies the reference in its constructor and in
	 * markClean.
	 */
	private String[] pkgNames;
	protected View rootView;
	protected boolean hasInstalledApps;
	protected boolean isSdCardMode;
	/**
	 * Set from the auto-clear preference, but only in listMode 0. checkPendingClearCache clears it
	 * before it acts, so each setting triggers at most one run.
	 */
	boolean pendingClearCache;
	private boolean showDataSize;
	private boolean showCacheSize;
	private boolean useSdMove;
	private boolean showAppSize;
	private boolean useRootMode;
	IconLoader iconLoader;
	/**
	 * Batch queue: each processNext* call removes the front entry. null means no batch is in
	 * progress, and an empty list means the batch has just finished.
	 */
	private ArrayList<String> pendingPkgNames;
	private int pendingTotal;
	/**
	 * Holds the app last clicked. A request 10000 result with no batch running checks it.
	 */
	private AppInfo selectedApp;
	Handler handler;
	AppLoaderCallbacks loaderCallbacks;
	AppRepository appRepository;
	SwipeRefreshLayout swipeRefresh;

	/**
	 * When true, each queued package goes straight to IconHelper.openAction. When false,
	 * openAppActionByPkg may show a notification window instead. The move-all dialog sets it to
	 * false, and the action-mode app-info item sets it to true.
	 */
	private boolean useNewMoveFlow;
	private ActionMode actionMode;
	/**
	 * Holds the selection restored from saved state until an adapter exists to receive it. Any
	 * toggle, clear or select-all drops it, so a stale restore cannot overwrite what the user did.
	 */
	private ArrayList<String> pendingSelectPkgs;
	protected int listMode;

	/**
	 * Static, so all instances in the process share it. It is read from preferences only once.
	 * When onStart finds the custom-icon preference changed, it updates this value and forces a
	 * full refresh.
	 */
	private static Boolean cachedFlag;

	/**
	 * Called once views and listeners are wired, and before preferences and saved state are
	 * loaded.
	 */
	protected abstract void setupLayout();
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.list_movable_app_frg, container, false);
		rootView = v;
		final FragmentActivity activity = requireActivity();
		
		useGridLayout = PrefWnd.isUseGridLayout(activity);
		// The field name is columns, but it holds the sort-order index. Binding, the sort dialog
		// and getCheckedSize all read it.
		columns = PrefWnd.getSortOrder(activity);
		showDataSize = PrefWnd.isShowDataSize(activity);
		showCacheSize = PrefWnd.isShowCacheSize(activity);
		useSdMove = PrefWnd.isUseSdMove(activity);
		showAppSize = PrefWnd.isShowAppSize(activity);
		useRootMode = PrefWnd.isUseRootMode(activity);
		if (cachedFlag == null) {
			cachedFlag = Boolean.valueOf(PrefWnd.isCustomIcon(activity));
		}
		appRepository = AdConfig.get().repository;
		// At most one of the two flags can be true, because they differ only in isSdCardMode.
		// listMode 2 selects the manage-all context menu.
		iconHelper = new IconHelper(this,
				hasInstalledApps && !isSdCardMode,
				hasInstalledApps && isSdCardMode, true, listMode == 2
						? R.menu.app_icon_manage_all_apps
								: R.menu.app_icon
								);
		iconHelper.listener = this;
		descText = (TextView)v.findViewById(R.id.desc);
		statusText = (TextView) v.findViewById(R.id.status);
		memInfoView = (MemInfoView)v.findViewById(R.id.mem_info);
		swipeRefresh = (SwipeRefreshLayout) ViewUtils.findView(v, R.id.swipe_container);
		swipeRefresh.setDistanceToTriggerSync(DisplayUtils.dp2px(100.0f));
		swipeRefresh.setOnRefreshListener(this);

		iconLoader = new IconLoader();
		iconLoader.init(activity, R.drawable.no_icon);
		
		// Only actions from the filter below arrive here. The clear-cache-finished and
		// status-updated actions return early. The other actions mark the adapter dirty and reload
		// the list when the fragment is visible.
		pkgChangeReceiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				final String action = intent.getAction();
				// A broadcast without an action is ignored, so the equals calls below cannot fail
				// on null.
				if (action == null) return;

				final FragmentActivity activity = getActivity();
				if (activity == null)
					return;
				// After all caches are cleared, sizes have changed. Message 130 restarts the size
				// query 60 ms later. The adapter is not marked dirty here.
				if (action.equals("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished")) {
					if (appState.isVisible()) {
						FreeAllCacheWnd.WaitForClearAppCacheSizeDlgFrg.dismiss(ListMovableAppFrg.this);

						if (shouldShowAd()) {
							AdMob300x250AlertDlgFrg.show(activity, getString(R.string.free_app_cache_done));
						}
						Logger.log(activity, "request to get pkgs size: clear cache finished(move apps)");
						handler.sendEmptyMessageDelayed(130, 60L);
					}
					return;
				}

				// Dropping the adapter forces loadAppList to create a new one, not just clean the
				// existing one.
				if (action.equals("com.lorsaza.gphone.app2sd.AppWndRefresh")) {
					adapter = null;
					appRepository.refresh();
				} else if (!action.equals("com.lorsaza.gphone.app2sd.SortChanged")
						&& !action.equals("com.lorsaza.gphone.app2sd.PkgChanged")
						&& !action.equals("com.lorsaza.gphone.app2sd.PkgRemoved")
						&& action.equals("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")) {
					final int status = intent.getIntExtra("su", 0);
					if (status == 2 && appState.enabled && appState.isVisible()) {
						checkPendingClearCache();
					}
					return;
				}

				// The dirty flag is set even when the fragment is hidden, so the loadAppList in
				// the next onStart reloads the list.
				if (adapter != null)
					adapter.dirty = true;
				// Only an enabled, visible fragment shows a toast and reloads at once; others wait
				// for onStart.
				if (appState.enabled && appState.isVisible()) {
					if (action.equals("com.lorsaza.gphone.app2sd.PkgChanged")
							|| action.equals("com.lorsaza.gphone.app2sd.PkgRemoved")) {
						Toaster.show(activity, R.string.pkg_changed, 0);
					} else if (action.equals("com.lorsaza.gphone.app2sd.AppLocationChanged")) {
						Toaster.show(activity, R.string.app_location_changed, 0);
					} else if (action.equals("com.lorsaza.gphone.app2sd.AppWndRefresh")) {
						Toaster.show(activity, R.string.refresh_wnd, 0);
					}
					loadAppList();
				}
			}
		};
		
		final AppState state = AppState.get();
		final Signature sig = SignatureUtil.getSignature(requireActivity());			
		// When the signature is missing or its hash differs from the expected value, the shared
		// state switches to license-required, with purchase and ads turned off. This later changes
		// what the purchase menu shows.
		if (sig == null || sig.hashCode() != -1105923880) {
			state.licenseRequired.set(true);
			state.purchased.set(false);
			state.adsEnabled.set(false);
		}

		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lorsaza.gphone.app2sd.PkgChanged");
		intentFilter.addAction("com.lorsaza.gphone.app2sd.PkgRemoved");
		intentFilter.addAction("com.lorsaza.gphone.app2sd.AppLocationChanged");
		intentFilter.addAction("com.lorsaza.gphone.app2sd.AppWndRefresh");
		intentFilter.addAction("com.lorsaza.gphone.app2sd.SortChanged");
		intentFilter.addAction("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished");
		intentFilter.addAction("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");
		// The receiver is not exported, so only this app's broadcasts reach it; reload and refresh
		// address their intents to this package. onDestroyView unregisters it.
		ContextCompat.registerReceiver(requireActivity(), pkgChangeReceiver, intentFilter,
				ContextCompat.RECEIVER_NOT_EXPORTED);
		
		// Message codes: 110 shows the size-calculation status, and 112 (load finished) hides it,
		// reloads, checks pending cache clearing and stops the swipe spinner. 130 starts a size
		// query, 611 runs a key check, 612 finishes the activity, and 120 does nothing.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				final FragmentActivity activity = getActivity();
				if (activity == null)
					return;
				if (msg.what == 120) {
					// nothing to do
				} else if (msg.what == 611) {
					// verify the app key, close the window after a delay when it does not match
					final String str = ManageAllAppsFrg.getKey(activity);
					String target = "";
					try {
						target = Codec.decode("RUI1QjA2QzY5MjU3RUM3Nzg0NUQzNUE0MjI0MDJBREM=");
					} catch (Exception e) {
					}
					// A matching key ends the check. Otherwise message 612 is posted 740 ms later,
					// which finishes the activity.
					if (str != null && str.equals(target)) {
						return;
					}
					handler.sendEmptyMessageDelayed(612, 740L);
				} else if (msg.what == 110) {
					if (appState.enabled)
						calcSizeIndicator.showCalcSize();
				} else if (msg.what == 112) {
					calcSizeIndicator.hideCalcSize();
					// reload broadcasts SortChanged, and the receiver handles it by marking the
					// adapter dirty and calling loadAppList.
					reload();
					checkPendingClearCache();
					if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
						swipeRefresh.setRefreshing(false);
					}
					return;
				} else if (msg.what == 130) {
					Toaster.show(activity, R.string.calc_pkg_size_title, 0);
					appRepository.startSizeQuery(ListMovableAppFrg.this, loaderCallbacks);
				} else if (msg.what == 612) {
					activity.finish();
				}
			}
			
		};
		
		gridView = (GridView) ViewUtils.findView(v, R.id.app_grid);
		// This runs before any adapter exists, so at this point it only sets the IconHelper mode
		// and the column width.
		resetGridLayout();

		// The grid gets an adapter at once. The return value is not stored, and refreshAdapter
		// assigns the field later while it is still null.
		createAdapter();
		gridView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
				// The context menu is built from the long-pressed row view, not from the adapter
				// position.
				if (iconHelper != null)
					iconHelper.addContextMenu(menu, info.targetView);
			}
			
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (iconHelper != null)
					iconHelper.handleClick(view);
			}
			
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (iconHelper != null) {
					// While IconHelper is locked, long clicks are not consumed, so the default
					// long-click handling applies.
					if (!iconHelper.locked)
						return iconHelper.handleLongClick(view);
				}
				return false;
			}
			
		});
		// Typed text reaches AppGridAdapter's Filterable implementation through the grid.
		gridView.setTextFilterEnabled(true);

		// From layout level 5 up, the description is hidden straight away. Below that, it is
		// hidden once a scroll comes to rest far enough down.
		if (PrefWnd.getLayoutLevel(gridView.getContext()) >= 5) {
			descText.setVisibility(View.GONE);
			gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Icon loading is told to scroll only during a fling, and is released for
					// every other scroll state.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
						iconLoader.setScrolling(true);
					} else {
						iconLoader.setScrolling(false);
					}
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				}
			});
		} else {
			gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						if (descText.getVisibility() != View.GONE) {
							if (gridView.getChildCount() > 0) {
								// Negating the first child's top gives how far it has scrolled
								// above the grid's edge. When that is at least the 8 dp threshold,
								// the description is hidden for good.
								if (-gridView.getChildAt(0).getTop() >= DisplayUtils.dp2px(8.0f) &&
										descText.getVisibility() != View.GONE) {
									descText.setVisibility(View.GONE);
								}
							}
						}
					}
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
						iconLoader.setScrolling(true);
					} else {
						iconLoader.setScrolling(false);
					}
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				}
			});
		}

		TextView emptyView = (TextView) v.findViewById(R.id.empty);
		gridView.setEmptyView(emptyView);
		// With no installed apps the empty view explains that. In SD mode without internal
		// storage, the text depends on whether the API level is 23 or higher.
		if (!hasInstalledApps) {
			emptyView.setText(R.string.no_installed_apps);
		} else if (isSdCardMode && !PrefWnd.isUseInternalStorage()) {
			emptyView.setText(Build.VERSION.SDK_INT >= 23
					? R.string.format_as_internal_v23
					: R.string.sd_emulated_new);
		}
		
		setupLayout();
		// Runs after setupLayout, so a saved pendingClearCache overrides the preference value.
		loadPrefs(activity, savedInstanceState);

		// Defaults apply on a fresh start. A saved state restores the move flow, the batch total
		// and the remaining queue.
		useNewMoveFlow = true;
		pendingTotal = 0;
		if (savedInstanceState != null) {
			useNewMoveFlow = savedInstanceState.getBoolean(KEY_USE_NEW_FLOW, useNewMoveFlow);
			pendingTotal = savedInstanceState.getInt(KEY_TOTAL_MOVE_COUNT, pendingTotal);
			if (savedInstanceState.containsKey(KEY_TO_MOVE_APPS)) {
				pendingPkgNames = savedInstanceState.getStringArrayList(KEY_TO_MOVE_APPS);
			}
		}
		// When no batch is being resumed, any progress display left from earlier is hidden.
		if (pendingPkgNames == null) {
			ProgressUtils.hide(activity);
		}
		loaderCallbacks = new AppLoaderCallbacks();
		final LoaderManager lm = LoaderManager.getInstance(this);
		// reattach the callbacks to a loader that is still running
		if (lm.getLoader(0) != null) {
			// initLoader with an existing id reattaches these callbacks without starting a new
			// query, which is why it is only called when a loader exists.
			lm.initLoader(0, null, loaderCallbacks);
		}
		return v;
	}

	/**
	 * BusHelper delivers this between its registration in onStart and its removal in onStop. The
	 * event is consumed before its text is shown.
	 */
	public void onEventMainThread(StatusEvent event) {
		String status = event.text;
		event.consume();
		statusText.setText(status);
	}

	@Override
	public final void onDestroyView() {
		// This pairs with the registration in onCreateView. The grid's adapter is released if it
		// supports that.
		requireActivity().unregisterReceiver(pkgChangeReceiver);
		if (gridView != null) {
			ListAdapter listAdapter = gridView.getAdapter();
			if (listAdapter instanceof ReleasableAdapter)
				((ReleasableAdapter) listAdapter).release();
		}
		super.onDestroyView();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (savedInstanceState != null) {
			boolean amStatus = savedInstanceState.getBoolean(KEY_IN_ACTION_MODE, false);
			// startActionMode clears the checked set and sets pendingSelectPkgs to null, so the
			// saved selection must be assigned afterwards. refreshAdapter applies it after the
			// next load.
			if (amStatus) {
				startActionMode();
				pendingSelectPkgs = savedInstanceState.getStringArrayList(KEY_SELECTED_APPS);
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		if (swipeRefresh != null) {
			// The swipe gesture preference is read again on every resume, so a change in settings
			// takes effect on return.
			swipeRefresh.setEnabled(PrefWnd.isSwipeRefreshEnabled(getActivity()));
		}

		// Icon loading resumes here and is paused in onPause.
		iconLoader.setPaused(false);
	}

	@Override
	public final void onStart() {
		super.onStart();

		final FragmentActivity activity = getActivity();
		if (activity == null)
			return;
		BusHelper.getInstance().register(this);

		boolean needReload = false;
		boolean needRebuild = false;

		boolean useGrid = PrefWnd.isUseGridLayout(activity);
		if (useGrid != useGridLayout) {
			useGridLayout = useGrid;
			resetGridLayout();
		}
		
		loadAppList();
		// Math.random() lies in [0,1), so 15 * random + 20 lies in [20,35), and the cast gives 20
		// to 34 seconds. onStop removes message 611.
		final int interval = (int)(15 * Math.random() + 20); // 20 ~ 34
		handler.sendEmptyMessageDelayed(611,
				(long)interval * 1000);
		updateStorageInfo();
		
		// Each display preference is compared with its cached value. Any change updates the cache
		// and requests a reload.
		final int _columns = PrefWnd.getSortOrder(activity);
		if (_columns != columns) {
			columns = _columns;
			needReload = true;
		}
		final boolean _showDataSize = PrefWnd.isShowDataSize(activity);
		if (_showDataSize != showDataSize) {
			showDataSize = _showDataSize;
			needReload = true;
		}
		final boolean _showCacheSize = PrefWnd.isShowCacheSize(activity);
		if (_showCacheSize != showCacheSize) {
			showCacheSize = _showCacheSize;
			needReload = true;
		}
		final boolean _useCustomIcon = PrefWnd.isCustomIcon(activity);
		if (_useCustomIcon != cachedFlag.booleanValue()) {
			cachedFlag = Boolean.valueOf(_useCustomIcon);
			needRebuild = true;
		}
		final boolean _useSdMove = PrefWnd.isUseSdMove(activity);
		if (_useSdMove != useSdMove) {
			useSdMove = _useSdMove;
			needReload = true;
		}
		final boolean _showAppSize = PrefWnd.isShowAppSize(activity);
		if (_showAppSize != showAppSize) {
			showAppSize = _showAppSize;
			needReload = true;
		}
		final boolean _useRootMode = PrefWnd.isUseRootMode(activity);
		if (_useRootMode != useRootMode) {
			useRootMode = _useRootMode;
			needReload = true;
		}

		// A custom-icon change needs a full repository refresh, which covers a reload. With no
		// changes, only the visible rows are redrawn.
		if (needRebuild) {
			refresh(false);
		} else {
			if (needReload) {
				reload();
			} else {
				gridView.invalidateViews();
			}
		}
	}

	@Override
	public final void onPause() {
		iconLoader.setPaused(true);
		super.onPause();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (swipeRefresh != null) {
			outState.putBoolean(KEY_SWIPE_REFRESHING, swipeRefresh.isRefreshing());
		}
		outState.putBoolean(KEY_PENDING_CLEAR_CACHE, pendingClearCache);
		outState.putInt(KEY_TOTAL_MOVE_COUNT, pendingTotal);
		if (pendingPkgNames != null) {
			outState.putStringArrayList(KEY_TO_MOVE_APPS, pendingPkgNames);
		}
		outState.putBoolean(KEY_USE_NEW_FLOW, useNewMoveFlow);
		if (actionMode != null) {
			outState.putBoolean(KEY_IN_ACTION_MODE, true);
			if (adapter != null) {
				// getCheckedPkgs returns a copy. The selection is saved only when it is non-empty.
				ArrayList<String> selection = ((AppGridAdapter)adapter).getCheckedPkgs();
				if (selection.size() > 0)
					outState.putStringArrayList(KEY_SELECTED_APPS, selection);
			}
		}
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		// Removing 611 keeps the key check from running while stopped; onStart schedules a new
		// one.
		handler.removeMessages(611);
		FreeAllCacheWnd.WaitForClearAppCacheSizeDlgFrg.dismiss(this);
		BusHelper.getInstance().unregister(this);
	}

	@Override
	public final void onRefresh() {
		// A swipe refresh also re-reads the auto-clear preference.
		refresh(true);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 10000 comes back from a move or app-info screen. During a batch the next package
		// is opened, and a false return means the queue is done. With no batch and a clicked app,
		// a no-op message 120 is posted one second later.
		if (requestCode == 10000) {
			if (pendingPkgNames != null) {
				if (!processNextMove())
					return;
			} else if (selectedApp != null) {
				Message msg = Message.obtain(handler, 120, selectedApp);
				handler.sendMessageDelayed(msg, 1000L);
				return;
			}
		} else if (requestCode == 10001) {
			// Request 10001 continues the sequential uninstall queue.
			if (pendingPkgNames != null) {
				if (!processNextUninstall())
					return;
			}
		} else if (requestCode == 10003) {
			// Request 10003 triggers a full refresh only when the result is RESULT_OK.
			if (resultCode == Activity.RESULT_OK) {
				refresh(false);
				return;
			}
		} else if (requestCode == 9) {
			if (pendingPkgNames != null) {
				if (!processNextOnPlay())
					return;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Keeps IconHelper, the column width and the adapter in line with useGridLayout. When an
	 * adapter exists, it is dropped and recreated so rows are built with the new layout.
	 */
	private void resetGridLayout() {
		if (gridView == null)
			return;
		if (iconHelper != null)
			iconHelper.gridMode = useGridLayout;
		updateColumnWidth(useGridLayout);
		if (adapter != null) {
			adapter = null;
			refreshAdapter();
		}
	}

	/**
	 * Returns true for every item it handles, even when the action is refused. While a text filter
	 * is active, most items only show a toast and do nothing else.
	 */
	public final boolean handleMenuItem(MenuItem item) {
		final FragmentActivity activity = requireActivity();
		final int itemId = item.getItemId();
		if (itemId == R.id.menu_move_all) {
			if (isFiltering()) {
				Toaster.show(activity, FilterUtils.getFilterMsg(activity), 0);
				return true;
			}
			// With no loaded packages, the item is consumed and nothing happens.
			if (pkgNames == null || pkgNames.length == 0)
				return true;
			final FragmentActivity a = getActivity();
			if (a == null)
				return true;
			// by default all included
			ArrayList<String> toChooseApps = null;
			// Excluded packages are left out. For example, [a, b, c] with b excluded gives [a, c].
			// With no exclusions, the whole array is copied.
			if (PrefWnd.getExcludedCount(a) > 0) {
				final int count = pkgNames.length;
				toChooseApps = new ArrayList<String>(count);
				for (int i = 0; i < count; ++i) {
					final String pkgName = pkgNames[i];
					if (!PrefWnd.isExcluded(a, pkgName))
						toChooseApps.add(pkgName);
				}
			} else {
				toChooseApps = new ArrayList<String>(Arrays.asList(pkgNames));
			}
			// Without root, the batch window takes the list. With root and select mode on, the
			// list is toggled into the action mode; when the mode is already open, apps that were
			// checked become unchecked. With root and select mode off, the move-all dialog is
			// shown.
			if (!PrefWnd.isUseRootMode(a)) {
				BatchMoveAppsWnd.start(a, toChooseApps, listMode == 1);
			} else {
				if (PrefWnd.isSelectModeEnabled(a)) {
					if (toChooseApps.size() > 0) {
						if (actionMode == null)
							startActionMode();
						for (String pkgName : toChooseApps) {
							toggleAppSelection(pkgName);
						}
					}
				} else {
					MoveAllAppsDlgFrg.showMoveAllDialog(this, toChooseApps);
				}
			}
			return true;
		}
		if (itemId == R.id.menu_select_apps) {
			if (isFiltering()) {
				Toaster.show(activity, FilterUtils.getFilterMsg(activity), 0);
				return true;
			}
			startActionMode();
			return true;
		}
		if (itemId == R.id.menu_sort) {
			if (isFiltering()) {
				Toaster.show(activity, FilterUtils.getFilterMsg(activity), 0);
				return true;
			}
			SortDlgFrg.showSortDialog(this);
			return true;
		}
		if (itemId == R.id.menu_refresh) {
			if (isFiltering()) {
				Toaster.show(activity, FilterUtils.getFilterMsg(activity), 0);
				return true;
			}
			// The spinner is shown by hand, since a menu refresh does not come from a swipe.
			if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(true);
			}
			refresh(true);
			return true;
		}
		if (itemId == R.id.menu_clear_cache) {
			if (isFiltering()) {
				Toaster.show(activity, FilterUtils.getFilterMsg(activity), 0);
				return true;
			}
			clearAppCache();
			return true;
		}
		if (itemId == R.id.menu_purchase || itemId == R.id.menu_view_lic) {
			if (isFiltering()) {
				Toaster.show(activity, FilterUtils.getFilterMsg(activity), 0);
				return true;
			}
			AppState state = AppState.get();
			// When a license is required, the license window opens in place of the purchase
			// dialog.
			if (state.licenseRequired.get()) {
				LicWnd.show(activity);
			} else {
				showPurchaseDialog(activity);
			}
			return true;
		}
		if (itemId == R.id.menu_more_apps) {
			PrefWnd.showMoreApps(activity);
			return true;
		}
		return false;
	}

	public final int getPkgCount() {
		// Returns 0 before the first load finishes.
		return pkgNames != null ? pkgNames.length : 0;
	}

	public final int getListMode() {
		return listMode;
	}
	
	public final void filterByText(String filterText) {
		if (gridView != null) {
			// A null or empty text removes the filter, so every package shows again.
			if (TextUtils.isEmpty(filterText)) {
				gridView.clearTextFilter();
			} else {
				gridView.setFilterText(filterText);
			}
		}
	}

	public final boolean isFiltering() {
		if (gridView == null)
			return false;
		return gridView.hasTextFilter();
	}
	
	@Override
	public final void onAppItemClicked(AppInfo appInfo) {
		// Records the app for the request 10000 result path and starts a single-app move; toSd is
		// true only in listMode 1.
		selectedApp = appInfo;
		boolean toSd = listMode == 1;
		BatchMoveAppsWnd.startOne(
				getActivity(), appInfo.pkgName, toSd);
	}

	@Override
	public final boolean onAppClick(AppInfo appInfo, View view) {
		// While the action mode is open, a click only toggles the app's check.
		if (actionMode != null) {
			toggleAppSelection(appInfo);
			return true;
		}
		boolean isSelMode = PrefWnd.isSelectModeEnabled(getActivity());
		// Returning false with select mode on and no action mode open leaves the click to
		// IconHelper.
		if (isSelMode) {
			return false;
		}
		selectedApp = appInfo;
		// listMode 2 opens the app's action screen in place of a move.
		if (listMode == 2) {
			IconHelper.openAction(this,
					appInfo.pkgName, false, true, 0, view);
			return true;
		}
		boolean toSd = listMode == 1;
		BatchMoveAppsWnd.startOne(
				getActivity(), appInfo.pkgName, toSd);
		return true;
	}

	@Override
	public final boolean onAppLongClick(AppInfo appInfo) {
		// In select mode, a long click opens the action mode if needed and toggles the app.
		if (PrefWnd.isSelectModeEnabled(getActivity())) {
			if (actionMode == null)
				startActionMode();
			toggleAppSelection(appInfo);
			return true;
		}
		return false;
	}

	private void toggleAppSelection(AppInfo appInfo) {
		if (appInfo == null || appInfo.pkgName == null)
			return;
		toggleAppSelection(appInfo.pkgName);
	}

	private void toggleAppSelection(String pkgName) {
		if (pkgName == null || adapter == null)
			return;
		((AppGridAdapter)adapter).toggleChecked(pkgName);
		// When removing the last check leaves nothing selected, the mode is finished. For example,
		// one checked app toggled off gives a count of 0, so finishActionMode runs.
		refreshActionModeTitle();
		int checkedCount = adapter == null ? 0 : ((AppGridAdapter)adapter).checkedPkgs.size();
		if (checkedCount == 0)
			finishActionMode();
	}

	private void finishActionMode() {
		if (actionMode == null)
			return;
		// Finishing calls onDestroyActionMode, which clears the checks and sets actionMode to
		// null.
		actionMode.finish();
	}

	private void startActionMode() {
		if (actionMode != null)
			return;
		// The hosting activity must be a BaseActivity, or this cast fails.
		actionMode = ((BaseActivity)requireActivity()).startSupportActionMode(new ActionMode.Callback() {

			// Holds the status bar color read when the mode is created, so it can be restored when
			// the mode is destroyed.
			private int savedColor = 0;

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false tells the framework that the menu was not changed.
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				// Destroying the mode clears all checks and the restored selection, and restores
				// the status bar.
				if (adapter != null)
					((AppGridAdapter)adapter).clearChecked();
				actionMode = null;
				pendingSelectPkgs = null;
				ActionBarUtils.restoreStatusBar(getActivity(), savedColor);
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				savedColor = WndUtils.getStatusBarColor(getActivity());
				updateActionModeTitle(mode, 0, 0L);
				// listMode 0 and 1 use the move menu; any other mode uses the manage-all menu.
				int menuResId = R.menu.am_move_apps_wnd;
				if (listMode != 0 &&
						listMode != 1)
					menuResId = R.menu.am_manage_all_apps_wnd;
				MenuInflater inflater = mode.getMenuInflater();
				inflater.inflate(menuResId, menu);
				return true;
			}

			@Override
			public boolean onActionItemClicked(final ActionMode mode,
					MenuItem item) {
				final FragmentActivity activity = getActivity();
				final int itemId = item.getItemId();
				if (itemId == R.id.menu_uninstall) {
					if (adapter == null)
						return true;
					// getCheckedPkgs returns a copy, so the list survives mode.finish(), which
					// clears the checked set.
					pendingPkgNames = ((AppGridAdapter)adapter).getCheckedPkgs();
					if (pendingPkgNames.size() == 0) {
						Toaster.show(activity, R.string.no_apps_selected, 0);
						return true;
					}
					mode.finish();

					sortPendingPkgs();
					// Uninstalling with root takes the whole list at once, so the queue is
					// dropped. Otherwise the packages are uninstalled one by one, each result
					// continuing through request 10001.
					if (PrefWnd.isUseRootForUninstall(activity)) {
						RootFuncWnd.uninstallApps(ListMovableAppFrg.this, pendingPkgNames);
						pendingPkgNames.clear();
						pendingPkgNames = null;
					} else {
						pendingTotal = pendingPkgNames.size();
						processNextUninstall();
					}
					return true;
				}

				if (itemId == R.id.menu_move_app) {
					if (adapter == null)
						return true;
					pendingPkgNames = ((AppGridAdapter)adapter).getCheckedPkgs();
					if (pendingPkgNames.size() == 0) {
						Toaster.show(activity, R.string.no_apps_selected, 0);
						return true;
					}
					mode.finish();

					sortPendingPkgs();
					// Both paths hand the whole list to another screen and then drop the queue.
					if (PrefWnd.isUseRootMode(activity)) {
						boolean toSd = listMode != 1;
						RootFuncWnd.moveApps(ListMovableAppFrg.this, pendingPkgNames, toSd);
						pendingPkgNames.clear();
						pendingPkgNames = null;
					} else {
						boolean toSd = listMode == 1; 
						BatchMoveAppsWnd.start(
								activity, pendingPkgNames, toSd);
						pendingPkgNames.clear();
						pendingPkgNames = null;
					}
					return true;
				}

				if (itemId == R.id.menu_app_info) {
					if (adapter == null)
						return true;
					pendingPkgNames = ((AppGridAdapter)adapter).getCheckedPkgs();
					if (pendingPkgNames.size() == 0) {
						Toaster.show(activity, R.string.no_apps_selected, 0);
						return true;
					}
					mode.finish();

					sortPendingPkgs();
					// App info walks the queue with the new flow, one action screen per package,
					// continued through request 10000.
					useNewMoveFlow = true;
					pendingTotal = pendingPkgNames.size();
					processNextMove();
					return true;
				}

				if (itemId == R.id.menu_view_on_play) {
					if (adapter == null)
						return true;
					pendingPkgNames = ((AppGridAdapter)adapter).getCheckedPkgs();
					if (pendingPkgNames.size() == 0) {
						Toaster.show(activity, R.string.no_apps_selected, 0);
						return true;
					}
					mode.finish();

					sortPendingPkgs();
					// Store pages are opened one by one with request code 9.
					pendingTotal = pendingPkgNames.size();
					processNextOnPlay();
					return true;
				}

				// Builds one line per checked package that the repository knows, with its label
				// and store link; unknown packages are skipped. Unlike the other actions, the mode
				// stays open.
				if (itemId == R.id.menu_share) {
					if (adapter == null)
						return true;
					ArrayList<String> pkgs = ((AppGridAdapter)adapter).getCheckedPkgs();
					if (pkgs.size() == 0) {
						Toaster.show(activity, R.string.no_apps_selected, 0);
						return true;
					}
					final StringBuilder sb = new StringBuilder(256);
					for (String pkg : pkgs) {
						AppInfo appInfo = appRepository.getApp(pkg);
						if (appInfo != null) {
							sb.append(appInfo.label);
							sb.append(" (https://play.google.com/store/apps/details?id=");
							sb.append(pkg);
							sb.append(")\n");
						}
					}
					try {
						Intent intent = new Intent(Intent.ACTION_SEND);
						String subject = getString(R.string.share_apps_subject);
						String extraText = getString(R.string.share_apps_content, sb.toString(),
								AdConfig.get().getAppName(),
								AppState.get().useFirstLink ? "http://links.example/1" : "http://links.example/2");
						intent.putExtra(Intent.EXTRA_TEXT, extraText);
						intent.putExtra(Intent.EXTRA_SUBJECT, subject);
						intent.setType("text/plain");
						startActivity(Intent.createChooser(intent, getString(R.string.bl_menu_email)));
					} catch (ActivityNotFoundException e) {
						new AlertDialog.Builder(requireActivity())
						.setTitle(R.string.pref_share).setMessage(
								R.string.no_email_client)
								.setPositiveButton(R.string.close, null).show();
					}
					return true;
				}

				if (itemId == R.id.menu_clear_cache) {
					if (adapter == null)
						return true;
					ArrayList<String> pkgs = ((AppGridAdapter)adapter).getCheckedPkgs();
					if (pkgs.size() == 0) {
						Toaster.show(activity, R.string.no_apps_selected, 0);
						return true;
					}
					mode.finish();
					// Caches are cleared with root or through the clear-cache window, depending on
					// the preference.
					if (PrefWnd.isUseRootForCache(activity)) {
						RootFuncWnd.clearCaches(ListMovableAppFrg.this, pkgs);
					} else {
						ClearAppsCacheWnd.start(activity, appRepository, pkgs);
					}
					return true;
				}

				if (itemId == R.id.menu_select_all) {
					if (adapter != null) {
						((AppGridAdapter)adapter).setAllChecked(true);
						refreshActionModeTitle();
					}
					return true;
				}

				if (itemId == R.id.menu_unselect_all) {
					if (adapter != null) {
						((AppGridAdapter)adapter).setAllChecked(false);
						refreshActionModeTitle();
					}
					return true;
				}

				// Unknown items are still consumed.
				return true;
			}
		});
		// A new mode always starts with no checks, and its title shows a count of 0.
		if (adapter != null)
			((AppGridAdapter)adapter).clearChecked();
		refreshActionModeTitle();
	}
	
	private void refreshActionModeTitle() {
		if (actionMode == null)
			return;
		AppGridAdapter adapter1 = (AppGridAdapter) adapter;
		int checkedCount = adapter1 == null ? 0 : adapter1.checkedPkgs.size();
		long checkedSize = adapter1 == null ? 0 : adapter1.getCheckedSize();
		updateActionModeTitle(actionMode, checkedCount, checkedSize);
	}

	private static void updateActionModeTitle(ActionMode mode,
			int checkedCount, long checkedSize) {
		// The title is the checked count. The subtitle is the checked size formatted by
		// SizeFormatter with 2 as its second argument.
		mode.setTitle(Integer.toString(checkedCount));
		mode.setSubtitle(SizeFormatter.format(checkedSize, 2, false));
	}
	
	@Override
	public final void reload() {
		if (getActivity() == null)
			return;
		final Intent intent = new Intent("com.lorsaza.gphone.app2sd.SortChanged");
		intent.setPackage(getActivity().getPackageName());
		BroadcastUtils.send(getActivity(), intent);
	}
	
	/**
	 * Does nothing while the app state is disabled or the fragment is detached.
	 */
	final void clearAppCache() {
		if (!appState.enabled)
			return;
		FragmentActivity activity = getActivity();
		if (activity == null)
			return;
		FreeAllCacheWnd.start(activity);
	}

	public static void showPurchaseDialog(Activity activity) {
		final AppState state = AppState.get();
		// The purchase dialog is shown only when a license is required and nothing has been
		// purchased.
		if (state.purchased.get() || !state.licenseRequired.get())
			return;
		PurchaseDlgFrg.showPurchaseDialog(activity);
	}
	
	private void loadPrefs(Context context, Bundle savedInstanceState) {
		// Automatic cache clearing applies only in listMode 0. A saved value overrides the
		// preference.
		if (listMode == 0) {
			pendingClearCache = PrefWnd.isAutoClearCache(context);
		} else {
			pendingClearCache = false;
		}
		if (savedInstanceState != null) {
			pendingClearCache = savedInstanceState.getBoolean(KEY_PENDING_CLEAR_CACHE, pendingClearCache);
		}
	}

	/**
	 * Ignored while the repository is building or loader 0 is running. The AppWndRefresh broadcast
	 * makes every receiver drop its adapter and refresh the repository.
	 */
	public final void refresh(boolean loadPrefs) {
		Activity activity = getActivity();
		if (activity == null)
			return;
		if (appRepository.building) {
			Logger.log(activity, "Refresh: is building app, ignored!");
			return;
		}
		if (!StartupHelper.isReady()) {
			StartupHelper.start(activity, true, false);
		}
		final LoaderManager lm = LoaderManager.getInstance(this);
		if (lm.getLoader(0) != null) {
			Logger.log(activity, "Refresh: loader is running, ignored!");
			return;
		}
		if (loadPrefs) {
			loadPrefs(activity, null);
		}
		final Intent intent = new Intent("com.lorsaza.gphone.app2sd.AppWndRefresh");
		intent.setPackage(activity.getPackageName());
		BroadcastUtils.send(activity, intent);
	}

	/**
	 * listMode 2 and an unloaded list both give false. With exclusions, true means at least one
	 * package is not excluded.
	 */
	public final boolean canMoveApps() {
		final FragmentActivity a = getActivity();
		if (a == null)
			return false;
		if (listMode == 2)
			return false;
		if (pkgNames == null)
			return false;
		if (PrefWnd.getExcludedCount(a) > 0) {
			final int count = pkgNames.length;
			for (int i = 0; i < count; ++i) {
				if (!PrefWnd.isExcluded(a, pkgNames[i]))
					return true;
			}
			return false;
		}
		return pkgNames.length > 0 ? true : false;
	}

	/**
	 * Takes the front package, shows progress and opens its screen; the result re-enters through
	 * request 10000. For example, with a total of 3, removing the first leaves 2, so progress
	 * shows 1 of 3. Returns false once the queue is empty, also setting it to null and hiding
	 * progress.
	 */
	private boolean processNextMove() {
		if (pendingPkgNames == null) {
			ProgressUtils.hide(getActivity());
			return false;
		}
		if (pendingPkgNames.size() == 0) {
			ProgressUtils.hide(getActivity());
			pendingPkgNames = null;
			return false;
		}
		final String pkgName = pendingPkgNames.remove(0);
		final AppInfo info = findAppInfo(pkgName);
		if (info != null)
			ProgressUtils.show(getActivity(), info.label, pendingTotal - pendingPkgNames.size(),
					pendingTotal);
		if (useNewMoveFlow) {
			IconHelper.openAction(this, pkgName, false, true, listMode, null);
		} else {
			openAppActionByPkg(pkgName);
		}
		return true;
	}

	/**
	 * Works like processNextMove, but starts an uninstall. onActivityResult continues the queue on
	 * request code 10001.
	 */
	private boolean processNextUninstall() {
		if (pendingPkgNames == null) {
			ProgressUtils.hide(getActivity());
			return false;
		}
		if (pendingPkgNames.size() == 0) {
			ProgressUtils.hide(getActivity());
			pendingPkgNames = null;
			return false;
		}
		final String pkgName = pendingPkgNames.remove(0);
		final AppInfo info = findAppInfo(pkgName);
		if (info != null)
			ProgressUtils.show(getActivity(), info.label, pendingTotal - pendingPkgNames.size(),
					pendingTotal);
		UninstallHelper.start(this, pkgName);
		
		return true;
	}

	private boolean processNextOnPlay() {
		if (pendingPkgNames == null) {
			ProgressUtils.hide(getActivity());
			return false;
		}
		if (pendingPkgNames.size() == 0) {
			ProgressUtils.hide(getActivity());
			pendingPkgNames = null;
			return false;
		}
		final String pkgName = pendingPkgNames.remove(0);
		final AppInfo info = findAppInfo(pkgName);
		if (info != null)
			ProgressUtils.show(getActivity(), info.label, pendingTotal - pendingPkgNames.size(),
					pendingTotal);
		// Request code 9 makes onActivityResult call this method again for the next package.
		IconHelper.requestAction(this, pkgName, 9);
		return true;
	}

	private AppInfo findAppInfo(String pkgName) {
		// The repository cache is checked first, with AppInfo.load as a fallback. null means
		// neither knows the package.
		AppInfo appInfo = appRepository.getApp(pkgName);
		if (appInfo == null) {
			appInfo = AppInfo.load(requireActivity(), pkgName);
			if (appInfo == null)
				return null;
		}
		return appInfo;
	}

	// moves this app's own package to the end so that it is handled last
	private void sortPendingPkgs() {
		// remove drops only the first occurrence. Lists from getCheckedPkgs come from a HashSet,
		// so they hold each name at most once.
		if (pendingPkgNames != null && pendingPkgNames.size() != 0) {
			final String myPkgName = requireActivity().getPackageName();
			if (pendingPkgNames.remove(myPkgName)) {
				pendingPkgNames.add(myPkgName);
			}
		}
	}

	// runs the pending automatic cache cleaning once the app is in the foreground
	private void checkPendingClearCache() {
		if (appState.enabled) {
			final FragmentActivity activity = getActivity();
			// On legacy platforms the activity must also be in the foreground. The flag is cleared
			// before the running check, so a skipped run is not retried.
			if (activity != null && (!PlatformUtils.isLegacy() || ScreenUtils.isForeground(activity))
					&& pendingClearCache) {
				pendingClearCache = false;
				if (StartupHelper.isRunning(activity)) {
					clearAppCache();
				}
			}
		}
	}

	private void openAppActionByPkg(String pkgName) {
		AppInfo appInfo = findAppInfo(pkgName);
		if (appInfo != null)
			openAppAction(appInfo);
	}
	
	private void openAppAction(AppInfo appInfo) {
		if (appInfo == null)
			return;
		final FragmentActivity activity = getActivity();
		final String pkg = appInfo.pkgName;
		// In listMode 0, when notifications are enabled and the app has a notification id, a
		// notification window is shown in place of the action screen.
		if (PrefWnd.isNotifyEnabled(activity) && listMode == 0 &&
				appInfo.notiId != 0) {
			NotiWnd.show(ListMovableAppFrg.this,
					pkg,
					appInfo.label,
					appInfo.notiId);
		} else {
			IconHelper.openAction(this,
					pkg, true, false, 0, null);
		}
	}

	/**
	 * Loads from the repository when there is no adapter or it is dirty. Otherwise it only reports
	 * the current count. In both cases the activity must implement AppListListener, or the cast
	 * fails.
	 */
	final void loadAppList() {
		if (!appState.enabled) {
			return;
		}
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (adapter == null || adapter.dirty) {
			appRepository.load(activity, new AppRepository.AppRepositoryListener() {

				@Override
				public void onAppsChanged(final boolean changed) {
					final FragmentActivity activity2 = getActivity();
					if (activity2 == null) {
						return;
					}
					// A changed list needs fresh sizes, so a size query is posted after 60 ms. An
					// unchanged list in move-check mode 1 goes straight to the pending cache
					// check.
					if (changed) {
						Logger.log(activity2, "request to get pkgs size: app list changed(move apps)");
						handler.sendEmptyMessageDelayed(130, 60L);
					} else if (PrefWnd.getMoveCheckMode(activity2) == 1) {
						checkPendingClearCache();
					}
					// Selects the repository hint: installed apps in internal mode give 1,
					// installed apps in SD mode give 2, and any other combination gives 4.
					int hint = 1;
					if (hasInstalledApps && isSdCardMode) {
						hint = 2;
					} else if (!hasInstalledApps || isSdCardMode) {
						hint = 4;
					}
					pkgNames = appRepository.queryPkgNames(activity2,
							hint, columns);

					refreshAdapter();
					AppListListener listener = (AppListListener) activity2;
					listener.onAppsUpdated(ListMovableAppFrg.this, getPkgCount());
					updateStorageInfo();
				}
				
			});
		} else {
			((AppListListener)activity).onAppsUpdated(ListMovableAppFrg.this, getPkgCount());
		}
	}

	public interface AppListListener extends Listener {
		void onAppsUpdated(ListMovableAppFrg frg, int appCount);
	}

	/**
	 * Shows and hides the status line while sizes are being calculated, driven by Handler messages
	 * 110 and 112.
	 */
	final CalcSizeIndicator calcSizeIndicator = new CalcSizeIndicator();
	final class CalcSizeIndicator {

		final void showCalcSize() {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.calc_pkg_size_title);
		}

		final void hideCalcSize() {
			if (statusText != null) {
				statusText.setText(null);
				statusText.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Grid layout wraps the adapter in AppListAdapter with a device column width; list layout uses
	 * AppGridWrapper. Any exception is reported and null is returned.
	 */
	private AppGridAdapter createAdapter() {
		try {
			AppGridAdapter adapter = new AppGridAdapter(this);
			final FragmentActivity activity = getActivity();
			if (useGridLayout) {
				AppListAdapter wrapper = AppListAdapter.create(activity, adapter);
				wrapper.setColumnWidth(DeviceUtils.getColumnWidth(activity));
				gridView.setAdapter(wrapper);
			} else {
				AppGridWrapper wrapper = AppGridWrapper.create(activity, adapter, gridView);
				wrapper.setUseGridLayout(shouldUseGrid(activity));
				gridView.setAdapter(wrapper);
			}
			return adapter;
		} catch (Exception e) {
			AdConfig.reportError(e, "set adapter to grid view");
		}
		return null;
	}

	private void refreshAdapter() {
		if (adapter == null) {
			adapter = createAdapter();
		} else {
			// markClean picks up the new pkgNames and clears the filter and the checks, so the
			// restored selection below must be applied after it.
			adapter.markClean();
		}
		if (pendingSelectPkgs != null) {
			if (adapter != null) {
				((AppGridAdapter)adapter).addChecked(pendingSelectPkgs);
			}
			refreshActionModeTitle();
		}
		// Any text filter is cleared after each adapter refresh.
		filterByText(null);
	}

	final class AppLoaderCallbacks implements LoaderManager.LoaderCallbacks<Boolean> {

		@Override
		public final Loader<Boolean> onCreateLoader(int id, Bundle args) {
			// Shows the calculating status as soon as a query starts.
			handler.sendEmptyMessage(110);
			return new AppListLoader(getActivity(), args);
		}

		@Override
		public final void onLoadFinished(Loader<Boolean> loader, Boolean data) {
			// The finished loader is destroyed so that refresh's getLoader(0) check passes again,
			// and then message 112 reloads the list.
			LoaderManager.getInstance(ListMovableAppFrg.this)
					.destroyLoader(loader.getId());
			handler.sendEmptyMessage(112);
		}

		@Override
		public final void onLoaderReset(Loader<Boolean> loader) {
			// The loader keeps no data that this fragment holds on to.
		}

	}

	/**
	 * In SD mode, status starts from the storage state. Read-only media adds a flag. Without
	 * internal storage, an emulated card replaces that flag, and the card directory is used with
	 * its status forced to mounted. Status is set to removed before StatFs, so a failure reports
	 * removed with zero sizes. Otherwise the data directory's available and total space is shown.
	 */
	private void updateStorageInfo() {
		long availSize = 0, totalSize = 0;
		if (isSdCardMode) {
			String status = StorageUtils.getState();
			String flag = "";
			String path = null;
			boolean emulated = false;
			if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				flag = getString(R.string.readonly);
			}
			if (!PrefWnd.isUseInternalStorage()) {
				if (SdCardUtils.isEmulated()) {
					flag = getString(R.string.emulated);
					emulated = true;
				}
				File dest = SdCardUtils.getDir();
				if (dest != null) {
					path = dest.getPath();
				}
				status = Environment.MEDIA_MOUNTED;
			} else {
				path = StorageUtils.getPath(false);
			}
			if (path != null && (status.equals(Environment.MEDIA_MOUNTED) ||
					status.equals(Environment.MEDIA_MOUNTED_READ_ONLY))) {
				status = Environment.MEDIA_REMOVED;
				try {
					StatFs stat = new StatFs(path);
	
					final long blockSize = StatFsUtils.getBlockSize(stat);
					final long totalBlocks = StatFsUtils.getBlockCount(stat);
					final long availableBlocks;
					// An emulated card reports available bytes; other cards report free bytes.
					if (emulated) {
						availableBlocks = StatFsUtils.getAvailableBytes(stat);
					} else {
						availableBlocks = StatFsUtils.getFreeBytes(stat);
					}
					availSize = availableBlocks;
					// Total space is block count times block size. For example, 1,000,000 blocks
					// of 4096 bytes give 4,096,000,000 bytes.
					totalSize = totalBlocks * blockSize;

					memInfoView.update(availSize, totalSize, flag);
					return;
				} catch (IllegalArgumentException e) {
				}
			}
			memInfoView.update(0L, 0L,
					getString(R.string.external_storage, status));
		} else {
			File path = Environment.getDataDirectory();

			StatFs stat = new StatFs(path.getPath());

			final long blockSize = StatFsUtils.getBlockSize(stat);
			final long totalBlocks = StatFsUtils.getBlockCount(stat);
			final long availableBlocks = StatFsUtils.getAvailableBytes(stat);

			availSize = availableBlocks;
			totalSize = totalBlocks * blockSize;

			memInfoView.update(availSize, totalSize, "");
		}
	}

	/**
	 * The current sort index is pre-selected. Choosing an entry saves it, updates columns, drops
	 * the adapter and reloads.
	 */
	public static class SortDlgFrg extends MyBaseDlgFrg {

		public SortDlgFrg() {
		}

		public static void showSortDialog(Fragment parent) {
			final FragmentActivity activity = parent.getActivity();
			if (WndUtils.IsWndInvalid(activity))
				return;
			final SortDlgFrg frg = new SortDlgFrg();
			frg.setTargetFragment(parent, 0);
			showDlgFrg(activity, frg, parent.getFragmentManager(),
					frg.getClass().getSimpleName());
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			final BaseAppIconContainerFrg container =
					(BaseAppIconContainerFrg) getTargetFragment();
			// Without a target fragment, no dialog is built.
			if (container == null)
				return null;

			return new AlertDialog.Builder(requireActivity())
			.setTitle(R.string.menu_sort_by)
			.setSingleChoiceItems(R.array.sort_opts, container.columns,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PrefWnd.setSortOrder(container.getActivity(), which);
							container.columns = which;
							container.adapter = null;
							container.reload();
							dialog.dismiss();
						}
					}).create();
		}

	}

	/**
	 * Shown when the move-all dialog is confirmed with every entry unchecked.
	 */
	public static class NoAppSelectedDlgFrg extends MyBaseDlgFrg {

		public NoAppSelectedDlgFrg() {
		}

		public static void showNoAppSelectedDialog(Fragment parent) {
			final FragmentActivity activity = parent.getActivity();
			if (WndUtils.IsWndInvalid(activity))
				return;
			final NoAppSelectedDlgFrg frg = new NoAppSelectedDlgFrg();
			frg.setTargetFragment(parent, 0);
			showDlgFrg(activity, frg, parent.getFragmentManager(),
					frg.getClass().getSimpleName());
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {

			return new AlertDialog.Builder(requireActivity())
					.setTitle(R.string.menu_move_all).setMessage(
							R.string.move_all_no_sel).setPositiveButton(
									android.R.string.ok, null).create();
		}

	}

	/**
	 * The package list travels in the arguments under "apps" and is reduced to movable apps that
	 * the repository knows. When none remain, no dialog is built.
	 */
	public static class MoveAllAppsDlgFrg extends MyBaseDlgFrg {

		public MoveAllAppsDlgFrg() {
		}

		public static void showMoveAllDialog(Fragment parent, ArrayList<String> toChooseApps) {
			final FragmentActivity activity = parent.getActivity();
			if (activity == null) return;
			if (activity.getWindow() == null) return;
			final MoveAllAppsDlgFrg frg = new MoveAllAppsDlgFrg();
			frg.setTargetFragment(parent, 0);
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("apps", toChooseApps);
			frg.setArguments(bundle);
			showDlgFrg(activity, frg, parent.getFragmentManager(),
					frg.getClass().getSimpleName());
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			final Bundle bundle = getArguments();
			if (bundle == null)
				return null;
			final ListMovableAppFrg frg = (ListMovableAppFrg) getTargetFragment();
			if (frg == null)
				return null;
			AppRepository repo = frg.appRepository;
			ArrayList<String> chooseApps = bundle.getStringArrayList("apps");
			if (chooseApps != null) {
				if (chooseApps.size() == 0) {
					chooseApps = null;
				} else {
					final int count = chooseApps.size();
					ArrayList<String> supportedApps = new ArrayList<String>(count);
					for (int i = 0; i < count; ++i) {
						String pkgName = chooseApps.get(i);
						AppInfo appInfo = repo.getApp(pkgName);
						if (appInfo != null && appInfo.isMovable()) {
							supportedApps.add(pkgName);
						}
					}
					if (supportedApps.size() == 0) {
						supportedApps = null;
					}
					chooseApps = supportedApps;
				}
			}
			
			if (chooseApps == null)
				return null;
			
			final int size = chooseApps.size();
			
			final String appNames[] = new String[size];
			for (int i = 0; i < size; ++i) {
				final String pkgName =  chooseApps.get(i);
				final AppInfo info = frg.appRepository.getApp(pkgName);
				// When an app or its label is unknown, the package name is shown in its place.
				appNames[i] =  info == null || info.label == null ? pkgName : info.label;
			}
			final boolean[] chooseStates = new boolean[size];
			// Boolean array is default initialized with false values,
			// need to set to all true
			Arrays.fill(chooseStates, true);
			final ArrayList<String> finalList = chooseApps;
			return new AlertDialog.Builder(frg.getActivity())
					.setTitle(R.string.move_all_title).setMultiChoiceItems(appNames,
							chooseStates, new DialogInterface.OnMultiChoiceClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which, boolean isChecked) {
									chooseStates[which] = isChecked;
								}

							}).setPositiveButton(android.R.string.ok,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// With every entry checked, the filtered list is used
											// as it is. Otherwise the checked entries are copied
											// in order. An empty result shows the no-selection
											// dialog and leaves the queue null.
											boolean allSelected = true;
											for (int i = 0; i < size; ++i) {
												if (!chooseStates[i]) {
													allSelected = false;
													break;
												}
											}
											if (allSelected) {
												frg.pendingPkgNames = finalList;
											} else {
												frg.pendingPkgNames = new ArrayList<String>(size);
												for (int i = 0; i < size; ++i) {
													if (chooseStates[i]) {
														frg.pendingPkgNames.add(finalList.get(i));
													}
												}
												if (frg.pendingPkgNames.size() == 0) {
													frg.pendingPkgNames = null;
													NoAppSelectedDlgFrg
															.showNoAppSelectedDialog(frg);
													return;
												}
											}
											frg.sortPendingPkgs();
											// With root, the whole list is handed off and the
											// queue is dropped. Otherwise the old flow walks it
											// one package at a time through request 10000.
											if (PrefWnd.isUseRootMode(MoveAllAppsDlgFrg.
													this.getActivity())) {
												boolean toSd = frg.listMode != 1;
												RootFuncWnd.moveApps(frg,
														frg.pendingPkgNames, toSd);
												frg.pendingPkgNames.clear();
												frg.pendingPkgNames = null;
												return;
											}
											frg.useNewMoveFlow = false;
											frg.pendingTotal = frg.pendingPkgNames.size();
											frg.processNextMove();
										}

									}).setNegativeButton(android.R.string.cancel, null).create();
		}

	}

	public static class PurchaseDlgFrg extends MyBaseDlgFrg {

		public PurchaseDlgFrg() {
		}

		/**
		 * A FragmentActivity gets a dialog fragment, which survives recreation; any other activity
		 * gets a plain dialog.
		 */
		public static void showPurchaseDialog(Activity activity) {
			if (WndUtils.IsWndInvalid(activity))
				return;
			if (activity instanceof FragmentActivity) {
				PurchaseDlgFrg frg = new PurchaseDlgFrg();
				frg.setCancelable(true);
				showDlgFrg(activity, frg, ((FragmentActivity)activity).getSupportFragmentManager(),
						frg.getClass().getSimpleName());
			} else {
				buildPurchaseDialog(activity).show();
			}
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			return buildPurchaseDialog(getActivity());
		}

		private static Dialog buildPurchaseDialog(final Context context) {
			return new AlertDialog.Builder(context)
			.setTitle(R.string.dlg_purchase_title)
			.setMessage(R.string.dlg_purchase_msg)
			.setCancelable(false)
			.setNegativeButton(android.R.string.no, null)
			.setPositiveButton(android.R.string.yes,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AppState state = AppState.get();
							// When a license is required, the license window opens; otherwise the
							// store page is opened, with a dialog when no store app handles it.
							if (state.licenseRequired.get()) {
								LicWnd.show(context);
							} else {
								AdConfig.get();
								Uri uri = Uri.parse("market://details?id=" + AdConfig.getPackageName());
								Intent i = new Intent(Intent.ACTION_VIEW, uri);
								try {
									context.startActivity(i);
								} catch (ActivityNotFoundException e) {
									new AlertDialog.Builder(context)
									.setTitle(R.string.no_market_app_title)
									.setMessage(R.string.no_market_app_msg)
									.setPositiveButton(android.R.string.ok, null).show();
								}
							}
						}
					})
				.create();
		}

	}

	/**
	 * Shows the fragment's package array. filteredIndexes maps visible positions to array indexes
	 * while a filter is active, and checkedPkgs holds the action-mode selection by package name.
	 */
	final class AppGridAdapter extends BaseAppIconContainerFrg.AppIconAdapter implements Filterable {

		private AppFilter filter;
		// pkg names and filtered idx
		private String[] pkgNames;
		private ArrayList<Integer> filteredIndexes;
		HashSet<String> checkedPkgs;
		private AppRepository repo;
		private PackageManager pkgManager;

		AppGridAdapter(ListMovableAppFrg frg) {
			repo = AdConfig.get().repository;
			pkgNames = frg.pkgNames;
			filter = new AppFilter();
			filteredIndexes = null;
			checkedPkgs = new HashSet<String>(32);
			pkgManager = frg.requireActivity().getPackageManager();
		}

		@Override
		public final void markClean() {
			// Takes the fragment's current package array and drops the filter and all checks, so
			// old positions and selections cannot point into the new list.
			super.markClean();
			ListMovableAppFrg.this.filterByText(null);
			pkgNames = ListMovableAppFrg.this.pkgNames;
			filteredIndexes = null;
			checkedPkgs.clear();
			notifyDataSetChanged();
		}

		public final void addChecked(ArrayList<String> pendingCheckedPkgs) {
			checkedPkgs.addAll(pendingCheckedPkgs);
			ListMovableAppFrg.this.gridView.invalidateViews();
		}
		
		public final void toggleChecked(String pkgName) {
			ListMovableAppFrg.this.pendingSelectPkgs = null;
			if (checkedPkgs.contains(pkgName)) {
				checkedPkgs.remove(pkgName);
			} else {
				checkedPkgs.add(pkgName);
			}
			ListMovableAppFrg.this.gridView.invalidateViews();
		}
		
		public final void clearChecked() {
			ListMovableAppFrg.this.pendingSelectPkgs = null;
			checkedPkgs.clear();
			ListMovableAppFrg.this.gridView.invalidateViews();
		}

		public final void setAllChecked(boolean value) {
			ListMovableAppFrg.this.pendingSelectPkgs = null;
			// Covers only the current, possibly filtered, positions; checks on hidden apps are
			// kept.
			for (int i = 0, count = getCount(); i < count; ++i) {
				String pkgName = (String) getItem(i);
				if (pkgName != null) {
					if (value) {
						checkedPkgs.add(pkgName);
					} else {
						checkedPkgs.remove(pkgName);
					}
				}
			}
			
			ListMovableAppFrg.this.gridView.invalidateViews();
		}

		public final long getCheckedSize() {
			long actionModeSize = 0;
			final int sortedColumnIdx = ListMovableAppFrg.this.columns;
			final boolean showDataSize = ListMovableAppFrg.this.showDataSize;
			final boolean showCacheSize = ListMovableAppFrg.this.showCacheSize;

			// The measure follows the sort index: 2 sums total size, 1 app size, 3 data size, and
			// any other index cache size. Packages the repository no longer knows are skipped.
			for (String pkgName : checkedPkgs) {
				AppInfo info = repo.getApp(pkgName);
				if (info == null) continue;
				actionModeSize += sortedColumnIdx == 2
						? info.getTotalSize(showDataSize, showCacheSize)
						: sortedColumnIdx == 1 ? info.getAppSize(showDataSize)
								: sortedColumnIdx == 3 ? info.getDataSize(showDataSize)
										: info.getCacheSize(showDataSize);
			}
			return actionModeSize;
		}

		public final ArrayList<String> getCheckedPkgs() {
			return new ArrayList<String>(checkedPkgs);
		}

		@Override
		public final Filter getFilter() {
			return filter;
		}

		@Override
		public final int getCount() {
			if (filteredIndexes != null)
				return filteredIndexes.size();
			if (pkgNames == null)
				return 0;
			return pkgNames.length;
		}

		@Override
		public final Object getItem(int position) {
			return getPkgName(position);
		}

		private String getPkgName(int position) {
			// With filteredIndexes [4, 9], position 1 maps to pkgNames[9].
			int idx = position;
			if (filteredIndexes != null)
				idx = filteredIndexes.get(position);
			return pkgNames[idx];
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View view, ViewGroup parent) {
			IconHelper iconHelper = ListMovableAppFrg.this.iconHelper;
			// A recycled view whose grid/list kind differs from the current layout is replaced
			// with a new one.
			if (view == null ||
					IconHelper.isGridView(view) != ListMovableAppFrg.this.useGridLayout) {
				view = iconHelper.createView(parent);
			}
			ViewGroup group = (ViewGroup) view;
			// info may be null, and then the row is bound without a checked state.
			AppInfo info = repo.getApp(getPkgName(position));
			iconHelper.bind(info,
					group,
					ListMovableAppFrg.this.columns,
					ListMovableAppFrg.this.showDataSize,
					ListMovableAppFrg.this.showCacheSize,
					ListMovableAppFrg.this.actionMode != null,
					info != null && checkedPkgs.contains(info.pkgName),
					ListMovableAppFrg.this.iconLoader,
					pkgManager);
			return view;
		}

		final class AppFilter extends BaseFilter {

			@Override
			protected final Filter.FilterResults performFiltering(CharSequence constraint) {
				// Matches a lowercase substring of each label; an unknown app is compared as
				// "null". With no constraint, values stay null, which means unfiltered.
				Filter.FilterResults oResults = new Filter.FilterResults();
				final int count = pkgNames.length;
				if (constraint != null && constraint.length() != 0) {
					String filterValue = constraint.toString().toLowerCase();
					ArrayList<Integer> indexes = new ArrayList<Integer>(count);
					for (int i = 0; i < count; ++i) {
						String pkgName = pkgNames[i];
						AppInfo appInfo = repo.getApp(pkgName);
						String label = appInfo == null ? "null"
								: appInfo.label.toLowerCase();
						if (label.contains(filterValue)) {
							indexes.add(i);
						}
					}
					oResults.count = indexes.size();
					oResults.values = indexes;
				} else {
					oResults.count = count;
					oResults.values = null;
				}

				return oResults;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected final void publishResults(CharSequence constraint,
					Filter.FilterResults results) {
				// null values restore the full list. A zero count invalidates the data set, which
				// lets the grid show its empty view.
				filteredIndexes = (ArrayList<Integer>) results.values;
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}

			@Override
			public final boolean hasActiveFilter() {
				return AppGridAdapter.this.filteredIndexes != null;
			}

		}

	}

}
