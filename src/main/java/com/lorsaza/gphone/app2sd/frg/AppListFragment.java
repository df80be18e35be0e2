/*
 * Base fragment that lists apps in a grid or list, shows storage usage for internal or external
 * storage, lets the user multi-select apps in an action mode, and walks a queue of packages one
 * screen at a time. onCreateView reads the preferences and builds the binder, adapter, broadcast
 * receiver, message handler and task helper. onResume rereads the same preferences and then
 * refreshes, broadcasts a sort change, or only redraws. The selection lives in the
 * SelectionAdapter held in selectionHolder, and restoredSelection keeps a saved selection until
 * the adapter is rebuilt. pendingList is consumed by onActivityResult and the showNext methods, so
 * each returned result opens the screen for the next package; subclasses supply initViews.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.app2sd.main.MemInfoView;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.BatchMoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.app2sd.main.NotiWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import unnamed.TypedHolder;
import unnamed.BaseDialogFragment;
import unnamed.FormatUtils;
import unnamed.TypedHolder2;
import unnamed.RandomHolder;
import unnamed.GridAppAdapter;
import unnamed.AppItem;
import unnamed.GridItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.ContextMenuListener;
import unnamed.AppOptsLauncher;
import unnamed.LoaderSupport;
import unnamed.WndMessageHandler;
import unnamed.DisplayUtils;
import unnamed.StatusEvent;
import unnamed.ConfigHolder;
import unnamed.BaseAppsFrg;
import unnamed.PermissionState;
import unnamed.ContextUtils;
import unnamed.AppState;
import unnamed.SelectionHolder;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import unnamed.ShortcutItem;
import unnamed.AppEvents;
import unnamed.AppPrefs;
import unnamed.Preconditions;
import unnamed.AppListBinder;
import unnamed.LifecycleHelper;
import unnamed.ViewUtils;
import unnamed.ReleasableAdapter;
import unnamed.AppListTask;
import unnamed.AdManager;
import unnamed.PackageChangeReceiver;
import unnamed.SystemStorageUtils;
import unnamed.UiUtils;
import unnamed.FabHost;
import unnamed.ActivityChecker;
import unnamed.ComposeStates;
import unnamed.PackageSizeCache;
import unnamed.BaseActivity;
import unnamed.AppItemCallbacks;
import unnamed.AppListHost;
import unnamed.AppSizeTask;
import unnamed.SelectionAdapter;
import unnamed.SignatureHelper;
import unnamed.GridScrollListener;
import unnamed.AppListHost;
import unnamed.MainApplication;
import unnamed.IconCache;
import unnamed.AlertBuilder;
import unnamed.RequestRegistry;
import unnamed.PackageUtils;
import unnamed.ReceiverRegistry;
import de.greenrobot.event.EventBus;
import unnamed.AppsLoaderCallbacks;
import unnamed.LoaderHandle;
import unnamed.ThemeUtil;
import unnamed.ListAppAdapter;
import unnamed.AppUiUtils;

public abstract class AppListFragment extends BaseAppsFrg implements AppItemCallbacks, AppListHost {

	/**
	 * Dialog that cannot be cancelled by back or outside taps; only its positive button does work,
	 * through MismatchConfirmListener, and showConfirmFragment is the only caller shown.
	 */
	public static final class ConfirmDialogFragment extends BaseDialogFragment {

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			return createDialog(requireActivity());
		}

		/**
		 * Static so showConfirmFragment can build the same dialog for an activity that is not a
		 * FragmentActivity and show it without a fragment.
		 */
		public static Dialog createDialog(Activity context) {
			return new AlertDialog.Builder(context).setTitle(2131886414)
					.setMessage(2131886413)
					.setCancelable(false)
					.setNegativeButton(android.R.string.no, null)
					.setPositiveButton(android.R.string.yes, new MismatchConfirmListener(context))
					.create();
		}
	}

	/**
	 * Single-choice sort picker that writes through SortChoiceListener into the fragment set as
	 * its target.
	 */
	public static final class ChoiceDialogFragment extends BaseDialogFragment {

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			// With no target fragment (for example after one was never set), returning null means
			// no dialog is built.
			final BaseAppsFrg owner = (BaseAppsFrg) getTargetFragment();
			if (owner == null)
				return null;
			final Context context = requireContext();
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(2131886691);
			// The preselected row is the owner's current sortIndex, so the keys from
			// AppPrefs.getSortKeys must be in the same order as the sort index values.
			return builder.setSingleChoiceItems(AppPrefs.getSortKeys(context), owner.sortIndex,
							new SortChoiceListener(owner)).create();
		}

		public static void showSortDialog(final Fragment host) {
			final FragmentActivity context = host.getActivity();
			// Skips showing when the host window is no longer usable, so no fragment transaction
			// runs on a finished activity.
			if (blBaseGgFrgWnd.IsWndInvalid(context))
				return;

			ChoiceDialogFragment frg = new ChoiceDialogFragment();
			frg.setTargetFragment(host, 0);

			ThemeUtil.showDialog(context, frg, host.getParentFragmentManager(), ChoiceDialogFragment.class
							.getSimpleName());
		}
	}

	/**
	 * Static, so it is shared by every instance; it holds the ignore-lock-apps preference seen
	 * last, and onResume compares against it to decide on a full refresh, which needs onCreateView
	 * to have set it first.
	 */
	public static Boolean prefFlag;
	/**
	 * Each key is the class name plus a suffix so the entries cannot clash with other keys in the
	 * same Bundle; they are written in onSaveInstanceState and read back in onCreateView and
	 * onActivityCreated.
	 */
	public static final String KEY_PENDING_PKGS = AppListFragment.class
			.getName() + ".tbma";
	public static final String KEY_PENDING_INDEX = AppListFragment.class
			.getName() + ".otbmac";
	public static final String KEY_ACTION_MODE = AppListFragment.class
			.getName() + ".am";
	public static final String KEY_SELECTED_PKGS = AppListFragment.class
			.getName() + ".amsp";
	public static final String KEY_LOADING_FLAG = AppListFragment.class
			.getName() + ".asccn";
	public static final String KEY_SWIPE_REFRESHING = AppListFragment.class
			.getName() + ".sr";
	public static final String KEY_SHOW_PENDING = AppListFragment.class
			.getName() + ".sai";

	/**
	 * Its length is the count reported to the host in loadAppsIfNeeded; null counts as zero.
	 */
	public String[] packageArray;
	/**
	 * Queue of package names still to visit; the head is removed before each screen opens, and
	 * setting it to null ends the run.
	 */
	public ArrayList pendingList;
	public boolean isExternal;
	public boolean initialLoad;
	public boolean rootAppMover;
	public AppsLoaderCallbacks packageListener;
	public AppListBinder appListBinder;
	public boolean hideIgnoreList;
	public WndMessageHandler messageHandler;
	public ActionMode actionMode;
	/**
	 * Set by onMoveApp; when request 10000 returns with no queue, it is posted to the message
	 * handler as what 120.
	 */
	public AppItem pendingMoveApp;
	public TextView statusView;
	public MemInfoView memInfoView;
	public AppListTask helper;
	/**
	 * Size of the queue when the run started, so progress is totalPending minus what is left.
	 */
	public int totalPending;
	public SwipeRefreshLayout swipeRefresh;
	public PackageChangeReceiver storageReceiver;
	/**
	 * Picks behaviour by page: 1 moves toward internal storage and 2 is the cache list; a
	 * long-click maps 0, 1 and any other value to options types 2, 3 and 4.
	 */
	public byte listMode;
	public boolean hideNoMove;
	public boolean pendingFreeCheck;
	public boolean canUseExternal;
	/**
	 * Selection saved before the adapter existed; reloadAdapter adds it back, and toggling or
	 * starting a new action mode clears it so an old selection is not added back again.
	 */
	public ArrayList restoredSelection;
	public boolean ignoreTinyCache;
	public TextView hintView;
	public boolean gridView;
	public PackageSizeCache sizeCache;
	public GridView appGrid;
	/**
	 * When true, each queued package opens its details screen; when false, a notification screen
	 * may come first, as chosen in onActivityResult.
	 */
	public boolean autoOpenDetails;
	public final LifecycleHelper lifecycleGuard = new LifecycleHelper(this);

	@Override
	public final void onStop() {
		super.onStop();

		// Cancels the pending what 611 check posted in onResume, so it never fires while the
		// fragment is stopped.
		messageHandler.removeMessages(611);

		lifecycleGuard.getClass();
		FreeAllCacheWnd.ProgressDialogFrg.dismissIfShowing(getAttachedContext());

		// Pairs with the register call in onStart, so StatusEvent delivery only runs between start
		// and stop.
		AppEvents.BUS.unregister(this);
	}

	@Override
	public final void onResume() {
		super.onResume();

		FragmentActivity context = getAttachedContext();
		if (context == null)
			return;

		// The layout preference may have changed in settings while the fragment was away, so the
		// column width is set again here, as in onCreateView.
		boolean isGridViewType = PrefsWnd.isGridViewType();
		if (isGridViewType != gridView) {
			gridView = isGridViewType;
			if (appGrid != null) {
				if (appListBinder != null)
					appListBinder.useSimpleLayout = isGridViewType;
				// A grid uses a fixed 95 dp column; the list layout takes the first value from
				// getColumnSizes for this context.
				int screenDpWidth = isGridViewType ? 95 : BaseAppsFrg.getColumnSizes(getAttachedContext())[0];

				appGrid.setColumnWidth(DisplayUtils
						.dpToPxRounded(screenDpWidth));
				// A live adapter is dropped and rebuilt through reloadAdapter because a new
				// adapter is needed for the new column width.
				if (selectionHolder != null) {
					// recreate an adapter for refreshed column width
					selectionHolder = null;
					reloadAdapter();
				}
			}
		}

		// Loads apps only when permission is granted and no finished adapter exists; see
		// loadAppsIfNeeded.
		loadAppsIfNeeded();

		// Math.random() times 15 plus 20 lies in 20 to 35, and the int cast makes it 20 to 34, so
		// the delay is 20000 to 34000 ms; for example 0.5 gives 27.5, then 27, then 27000 ms.
		long checkDelay = ((int) ((Math.random() * 15) + 20)) * 1000;
		messageHandler.sendEmptyMessageDelayed(611, checkDelay);

		lifecycleGuard.getClass();

		updateStorageInfo();

		// Sort, storage and display preferences only need the list re-sorted or re-filtered, so
		// they set changed; only the lock-apps preference below needs a full reload.
		boolean changed = false;
		{
			int si = AppPrefs.getSortIndex(context);
			if (si != sortIndex) {
				sortIndex = si;
				changed = true;
			}

			boolean ro = AppPrefs.isReverseSort();
			if (ro != reverseSort) {
				reverseSort = ro;
				changed = true;
			}

			boolean useExternal = AppPrefs.canUseExternalStorage(context);
			if (useExternal != canUseExternal) {
				canUseExternal = useExternal;
				changed = true;
			}

			boolean igTinySize = AppPrefs.isIgnoreTinyCache();
			if (igTinySize != ignoreTinyCache) {
				ignoreTinyCache = igTinySize;
				changed = true;
			}
		}

		boolean needsReload = false;
		{
			boolean ignoreLockApps = PrefsWnd.isIgnoreLockApps();
			// prefFlag is static and set in onCreateView, so this assumes onCreateView has run
			// before onResume.
			if (ignoreLockApps != prefFlag.booleanValue()) {
				prefFlag = ignoreLockApps;
				needsReload = true;
			}

			boolean hideNoMove = PrefsWnd.isHideNoMove2sdApps();
			if (hideNoMove != this.hideNoMove) {
				this.hideNoMove = hideNoMove;
				changed = true;
			}

			boolean hii = PrefsWnd.isHideIgnoreList();
			if (hii != hideIgnoreList) {
				hideIgnoreList = hii;
				changed = true;
			}

			boolean rootAppMover = AppPrefs.isRootAppMover();
			if (rootAppMover != this.rootAppMover) {
				this.rootAppMover = rootAppMover;
				changed = true;
			}
		}

		// A full refresh wins over a sort broadcast; when nothing changed the grid is still
		// redrawn so rows show current data.
		if (needsReload)
			refresh(false);
		else if (changed)
			sendSortChangedBroadcast();
		else
			// refresh anyway
			appGrid.invalidateViews();

	}

	public final void updateActionModeTitle() {
		if (actionMode == null)
			return;

		/* update total info and title */
		SelectionAdapter adapter = (SelectionAdapter) selectionHolder;
		// With no adapter, the title shows 0 and the subtitle shows a zero size.
		int count = (adapter == null) ? 0 : adapter.selected.size();

		long size = 0;
		if (adapter != null) {
			AppListFragment owner = (AppListFragment) adapter.fragment;
			// The summed size follows the current sort: index 2 adds total size, 1 data size, 3
			// cache size and any other index code size. For example, two selected apps sorted by
			// cache with 1 MB and 2 MB give a 3 MB subtitle.
			int si = owner.sortIndex;
			boolean useExternal = owner.canUseExternal;
			boolean igTinyCache = owner.ignoreTinyCache;

			for (String pkg : adapter.selected) {
				AppItem item = adapter.appCache.get(pkg);
				// Selected packages that are no longer in the adapter's cache add nothing to the
				// total.
				if (item != null)
					size += ((si == 2) ? item
							.getSize(useExternal, igTinyCache)
							: ((si == 1) ? item.getDataSize(useExternal)
									: ((si == 3) ? item
											.getCacheSize(useExternal) : item
											.getCodeSize(useExternal))));
			}
		}

		ActionMode mode = actionMode;
		mode.setTitle(Integer.toString(count));
		mode.setSubtitle(FormatUtils.formatSize(2, size, false));

		/*
		 * disable FAB if no selected items
		 */
		FragmentActivity host = getAttachedContext();
		if (host instanceof FabHost) {
			View fab = ((FabHost) host).getFab();
			// Only a visible FAB is enabled or disabled, so a hidden FAB stays as it is.
			if (fab.getVisibility() == View.VISIBLE)
				fab.setEnabled(count > 0);
		}
	}

	@Override
	public final void onMoveApp(AppItem appItem) {
		// Kept so that returning with request 10000 and no queue can post this app to the message
		// handler.
		pendingMoveApp = appItem;
		// Page mode 1 moves toward internal storage; any other mode moves the other way. The
		// single package goes through the same batch path as a multi-select move.
		boolean toInternal = listMode == 1;
		FragmentActivity context = getAttachedContext();
		String pkg = appItem.packageName;
		ArrayList pkgs = new ArrayList<>();
		pkgs.add(pkg);
		BatchMoveAppsWnd.launchBatchMove(context, pkgs, toInternal, -1, true);
	}

	@Override
	public final void onStart() {
		super.onStart();

		if (swipeRefresh != null)
			swipeRefresh.setEnabled(AppPrefs.isSwipeRefresh());

		// Started here and stopped in onDestroyView, so it stays running across stop and start
		// while the view exists.
		helper.start();
		AppEvents.BUS.register(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131493656, container, false);
		FragmentActivity context = getHostActivity();

		// The same preferences are read again in onResume; the fields keep the values seen last so
		// onResume can detect changes.
		gridView = PrefsWnd.isGridViewType();

		/**
		 * Prepare shared preference
		 */
		{
			sortIndex = AppPrefs.getSortIndex(context);
			reverseSort = AppPrefs.isReverseSort();
			canUseExternal = AppPrefs
					.canUseExternalStorage(context);
			ignoreTinyCache = AppPrefs.isIgnoreTinyCache();
			hideNoMove = PrefsWnd.isHideNoMove2sdApps();
			hideIgnoreList = PrefsWnd.isHideIgnoreList();
			rootAppMover = AppPrefs.isRootAppMover();
		}

		if (prefFlag == null)
			prefFlag = PrefsWnd
					.isIgnoreLockApps();

		PackageSizeCache builtCache = MainApplication.getInstance().sizeCache;
		// The size cache belongs to the application, so all instances share its loading state and
		// cached items.
		sizeCache = (builtCache == null) ? null : builtCache;
		// prepare adapter

		boolean loaded = initialLoad;
		// The two flags tell the binder whether initial loading applies to the internal list or
		// the external list; neither is set before initialLoad.
		appListBinder = new AppListBinder(this,
				loaded && !isExternal, loaded && isExternal, true,
				(listMode == 2) ? 2131623945  // cache list mode
						: 2131623944);
		appListBinder.actionListener = this;

		hintView = (TextView) view.findViewById(2131296653);

		statusView = (TextView) view.findViewById(2131297786);

		memInfoView = (MemInfoView) view.findViewById(2131297432);

		/**
		 * Prepare swipe refresh
		 */
		{
			swipeRefresh = (SwipeRefreshLayout) AppUiUtils.requireChild(view,
					2131297810);
			swipeRefresh.setDistanceToTriggerSync(DisplayUtils.dpToPxRounded(100));
			swipeRefresh.setOnRefreshListener(this);
		}

		helper = new AppListTask(this);
		// It is registered below for the package, refresh, sort and status broadcasts and
		// unregistered in onDestroyView.
		storageReceiver = new PackageChangeReceiver(this, (byte) 11);

		{
			// flag the app state when the signing certificate does not match
			AppState appState = AppState.INSTANCE;
			Context appContext = getHostActivity();
			// The signing certificate's hash code is compared with a fixed value; no signature or
			// a different hash sets the mismatch flags that showConfirmFragment reads.
			Signature signature = SignatureHelper.getSignature(
					PackageUtils.getPackageManager(appContext), appContext.getPackageName());
			if (signature == null || signature.hashCode() != -1105923880) {
				appState.signatureMismatch.set(true);
				appState.signatureVerified.set(false);
				appState.mismatchDismissed.set(false);
			}
		}

		/**
		 * Prepare broadcast
		 */
		{
			IntentFilter inFilter = new IntentFilter();
			inFilter.addAction("com.lorsaza.gphone.app2sd.PkgChanged");
			inFilter.addAction("com.lorsaza.gphone.app2sd.PkgRemoved");
			inFilter.addAction("com.lorsaza.gphone.app2sd.AppLocationChanged");
			inFilter.addAction("com.lorsaza.gphone.app2sd.AppWndRefresh");
			inFilter.addAction("com.lorsaza.gphone.app2sd.SortChanged");
			inFilter.addAction("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished");
			inFilter.addAction("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");

			IconCache.register(getHostActivity(), storageReceiver, inFilter);
		}

		messageHandler = new WndMessageHandler(this,
				Looper.getMainLooper(), (byte) 3);

		appGrid = (GridView) AppUiUtils.findChild(view, 2131296386);

		// The same width setup as in onResume, done before the first adapter exists so
		// createAdapter below sees the right layout.
		if (appGrid != null) {
			if (appListBinder != null)
				appListBinder.useSimpleLayout = gridView;
			int screenDpWidth = gridView ? 95 : BaseAppsFrg.getColumnSizes(getAttachedContext())[0];

			appGrid.setColumnWidth(DisplayUtils.dpToPxRounded(screenDpWidth));
			if (selectionHolder != null) {
				// recreate an adapter for refreshed column width
				selectionHolder = null;
				reloadAdapter();
			}
		}

		if (selectionHolder == null)
			createAdapter();

		// The listener kind bytes tell the shared listener classes which of their handlers to run
		// for this fragment.
		appGrid.setOnCreateContextMenuListener(new ContextMenuListener(this, (byte) 0));
		appGrid.setOnItemClickListener(new GridItemClickListener(this, (byte) 2));
		appGrid.setOnItemLongClickListener(new ItemLongClickListener(this, (byte) 0));

		// Once the app has been used five or more times the hint is hidden and a different scroll
		// listener kind is attached.
		if (AppPrefs.getAppUseCount() >= 5) {
			hintView.setVisibility(View.GONE);

			appGrid.setOnScrollListener(new GridScrollListener(this, (byte) 0));
		} else {
			appGrid.setOnScrollListener(new GridScrollListener(this, (byte) 1));
		}

		TextView emptyView = (TextView) view.findViewById(2131296697);
		appGrid.setEmptyView(emptyView);
		// Before the initial load the empty view shows a loading message; an external list without
		// volume info shows a different message.
		if (!initialLoad) {
			emptyView.setText(2131886798);
		} else if (isExternal && !AppPrefs.hasVolumeInfo()) {
			emptyView.setText(2131886436);
		}

		initViews();

		if (listMode == 0) {
			pendingFreeCheck = false;
		} else {
			pendingFreeCheck = false;
		}

		// The saved flag overrides the default so a restored fragment keeps a pending free-cache
		// check.
		if (savedInstanceState != null) {
			pendingFreeCheck = savedInstanceState.getBoolean(
					KEY_LOADING_FLAG, false);
		}

		autoOpenDetails = true;
		totalPending = 0;

		if (savedInstanceState != null) {
			autoOpenDetails = savedInstanceState.getBoolean(
					KEY_SHOW_PENDING, true);
			totalPending = savedInstanceState.getInt(
					KEY_PENDING_INDEX, totalPending);

			// Restoring the queue lets a package run go on after recreation; with no queue, any
			// leftover progress UI is dismissed.
			if (savedInstanceState.containsKey(KEY_PENDING_PKGS))
				pendingList = savedInstanceState
						.getStringArrayList(KEY_PENDING_PKGS);
		}

		if (pendingList == null) {
			AppUiUtils.dismissProgress(context);
		}

		packageListener = new AppsLoaderCallbacks(this, (byte) 19);
		LoaderHandle loader = LoaderSupport.of(this);
		// Reattaches the callbacks to a loader that survived recreation so its result still
		// reaches this fragment.
		if (loader.getLoader() != null)
			loader.attach(packageListener);

		return view;
	}

	public final void updateStorageInfo() {
		if (isExternal) {
			String state = SystemStorageUtils.getVolumeState();
			String desc;
			// A read-only card adds a description; a mounted card shows none.
			if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				desc = getString(2131886906);
			} else {
				desc = "";
			}

			boolean emulated = false;
			String path;
			// Without volume info, primary external storage is used and the state is taken as
			// mounted; an emulated volume changes the description and how the total is measured.
			if (!AppPrefs.hasVolumeInfo()) {
				boolean isEmulated = false;
				try {
					isEmulated = Environment.isExternalStorageEmulated();
				} catch (Throwable e) {
					// treated as not emulated
				}
				if (isEmulated) {
					desc = getString(2131886419);
					emulated = true;
				}
				path = null;
				File emdir = null;
				try {
					emdir = Environment.getExternalStorageDirectory();
				} catch (Throwable ignored) {
					// no external storage directory
				}
				if (emdir != null)
					path = emdir.getPath();
				state = Environment.MEDIA_MOUNTED;
			} else {
				path = SystemStorageUtils.getStoragePath(false);
			}

			if ((path != null)
					&& (state.equals(Environment.MEDIA_MOUNTED) || (state
							.equals(Environment.MEDIA_MOUNTED_READ_ONLY)))) {
				// Set before StatFs so that, if StatFs rejects the path, the zero-usage line below
				// reports the storage as removed.
				state = Environment.MEDIA_REMOVED;
				try {
					final StatFs stat = new StatFs(path);
					long blockSize = stat.getBlockSizeLong();
					long availableBlocks = stat.getAvailableBlocksLong();
					// Emulated storage and a real card use different total-space helpers; free
					// space is always available blocks times block size.
					long totalSize = emulated ? UiUtils
							.getTotalSpace(stat)
							: UiUtils
									.getTotalSpaceBytes(stat);
					memInfoView.setUsage(totalSize, desc, availableBlocks
							* blockSize);
					return;
				} catch (IllegalArgumentException e) {
					// reported as removed below
				}
			}
			// Reached when there is no path, the state is neither mounted nor read-only, or StatFs
			// failed; it shows zero usage with the state in the message.
			memInfoView.setUsage(0L, getString(2131886428, state), 0L);
			return;
		}

		// Internal storage is measured on the data directory, with no description.
		final File dataDir = Environment.getDataDirectory();
		final StatFs stat = new StatFs(dataDir.getPath());
		long blockSize = stat.getBlockSizeLong();
		long availableBlocks = stat.getAvailableBlocksLong();
		long totalSize = UiUtils.getTotalSpace(stat);
		memInfoView.setUsage(totalSize, "", availableBlocks * blockSize);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		if (swipeRefresh != null)
			outState.putBoolean(KEY_SWIPE_REFRESHING,
					swipeRefresh.isRefreshing());
		outState.putBoolean(KEY_LOADING_FLAG, pendingFreeCheck);
		outState.putInt(KEY_PENDING_INDEX, totalPending);
		if (pendingList != null) {
			outState.putStringArrayList(KEY_PENDING_PKGS, pendingList);
		}
		outState.putBoolean(KEY_SHOW_PENDING, autoOpenDetails);
		// The action mode flag is saved on its own, and selected packages only when there are any,
		// because onActivityCreated restarts the mode from the flag and reads the list as
		// optional.
		if (actionMode != null) {
			outState.putBoolean(KEY_ACTION_MODE, true);
			if (selectionHolder != null) {
				ArrayList selected = ((SelectionAdapter) selectionHolder).getSelectedPackages();
				if (selected.size() > 0)
					outState.putStringArrayList(KEY_SELECTED_PKGS, selected);
			}
		}
	}

	public static void showConfirmFragment(final Activity context) {
		AppState appState = AppState.INSTANCE;
		// Shows nothing unless a mismatch was flagged and not yet dismissed, and the window is
		// still valid.
		if (!appState.mismatchDismissed.get() && appState.signatureMismatch.get()
				&& !blBaseGgFrgWnd.IsWndInvalid(context)) {
			if (context instanceof FragmentActivity) {
				ConfirmDialogFragment frg = new ConfirmDialogFragment();
				frg.setCancelable(true);
				ThemeUtil.showDialog(context, frg, ((FragmentActivity) context)
						.getSupportFragmentManager(), ConfirmDialogFragment.class
						.getSimpleName());
				return;
			}
			ConfirmDialogFragment.createDialog(context).show();
		}
	}

	public final void refresh(boolean await) {
		Context context = getAttachedContext();
		if (context == null)
			return;

		// Ignored while the shared size cache is building or while a loader exists, and each case
		// is logged; the size calculation is still started in between if it is not running.
		if (sizeCache.loading) {
			ComposeStates.log(context,
					"Refresh: is building app, ignored!");
			return;
		}
		if (!AppSizeTask.isCalcRunning()) {
			AppSizeTask.startCalcAll(context);
		}
		if (LoaderSupport.of(this).getLoader() != null) {
			ComposeStates.log(context,
					"Refresh: loader is running, ignored!");
			return;
		}
		if (await) {
			if (listMode == 0) {
				pendingFreeCheck = false;
			} else {
				pendingFreeCheck = false;
			}
		}
		// Sent to this package only, and this fragment's receiver is registered for this action in
		// onCreateView.
		Intent broadcast = new Intent("com.lorsaza.gphone.app2sd.AppWndRefresh");
		broadcast.setPackage(context.getPackageName());
		IconCache.sendBroadcast(context, broadcast);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 10000 steps through the queue: each return removes the next package, updates
		// progress as done out of total, and opens its screen with the same request code, so the
		// chain goes on until the queue is empty.
		if (requestCode == 10000) {
			if (pendingList != null) {
				ArrayList list = pendingList;
				if (list == null) {
					AppUiUtils.dismissProgress(getAttachedContext());
				} else if (list.size() == 0) {
					AppUiUtils.dismissProgress(getAttachedContext());
					pendingList = null;
				} else {
					String pkg = (String) pendingList.remove(0);
					AppItem appInfo = findAppInfo(pkg);
					if (appInfo != null) {
						AppUiUtils.showProgress(getAttachedContext(), appInfo.label, totalPending
								- pendingList.size(), totalPending);
					}
					if (autoOpenDetails) {
						AppListBinder.openAppDetails(getAttachedContext(),
								this, pkg, 10000,
								true, false, true, listMode, null);
					} else {
						appInfo = findAppInfo(pkg);
						if (appInfo != null) {
							pkg = appInfo.packageName;
							// In list mode 0 with the notification screen on, an app with non-zero
							// permission flags first opens that screen, also with request 10000,
							// so its return goes on to the next package.
							if (PrefsWnd.isNotiWndEnabled() && listMode == 0) {
								int noticeType = appInfo.permissionFlags;
								if (noticeType != 0) {
									startActivityForResult(
											NotiWnd.createIntent(getAttachedContext(), pkg, appInfo.label,
													noticeType, false, true),
											10000, null);
									return;
								}
							}
							AppListBinder.openAppDetails(getAttachedContext(),
									this, pkg, 10000,
									true, true, false, 0, null);
						}
					}
				}
				return;
			}
			AppItem moveApp = pendingMoveApp;
			if (moveApp != null) {
				// With no queue, a pending single move is handled after a one-second delay through
				// message what 120.
				Message timedMsg = Message.obtain(messageHandler, 120, moveApp);
				messageHandler.sendMessageDelayed(timedMsg, 1000L);
				return;
			}
		} else if (requestCode == 10001) {
			if (pendingList != null) {
				showNextPendingDialog();
				return;
			}
		} else if (requestCode == 10003) {
			if (resultCode == Activity.RESULT_OK) {
				refresh(false);
				return;
			}
		} else {
			if (requestCode != 9) {
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
			if (pendingList != null) {
				showNextPendingToast();
			}
		}
	}

	public void onEventMainThread(StatusEvent e) {
		// The message is taken and cleared from the event, and the sticky copy is removed from the
		// bus so it is not delivered again; a bus in a bad state is skipped.
		String msg = e.message;
		e.message = null;
		StatusEvent.Holder callbacks = StatusEvent.holder;
		if (callbacks != null) {
			EventBus loader = callbacks.target;
			if (loader != null) {
				try {
					loader.removeStickyEvent(e);
				} catch (IllegalStateException ex) {
					// ignored
				}
			}
		}

		if (statusView != null)
			statusView.setText(msg);
	}

	/**
	 * Same queue step as request 10000, but it opens the market page with request 9, whose return
	 * calls this again.
	 */
	public final void showNextPendingToast() {
		if (pendingList == null) {
			AppUiUtils.dismissProgress(getAttachedContext());
		} else if (pendingList.size() == 0) {
			AppUiUtils.dismissProgress(getAttachedContext());
			pendingList = null;
		} else {
			String pkg = (String) pendingList.remove(0);
			AppItem appInfo = findAppInfo(pkg);
			if (appInfo != null) {
				// For example, with totalPending 5 and four entries left after the removal,
				// progress shows 1 of 5.
				AppUiUtils.showProgress(
						getAttachedContext(), appInfo.label, totalPending
								- pendingList.size(), totalPending);
			}

			AppListBinder.openMarketPage(9, this, pkg);
		}
	}

	/**
	 * Same queue step, but it sends request 10001, whose return calls this again.
	 */
	public final void showNextPendingDialog() {
		if (pendingList == null) {
			AppUiUtils.dismissProgress(getAttachedContext());
		} else if (pendingList.size() == 0) {
			AppUiUtils.dismissProgress(getAttachedContext());
			pendingList = null;
		} else {
			String pkg = (String) pendingList.remove(0);
			AppItem appInfo = findAppInfo(pkg);
			if (appInfo != null) {
				AppUiUtils.showProgress(
						getAttachedContext(), appInfo.label, totalPending
								- pendingList.size(), totalPending);
			}

			RequestRegistry.request(10001, this, pkg);
		}
	}

	/**
	 * Prefers the shared size cache; otherwise it builds an item from the package, and the result
	 * is null when neither has the package.
	 */
	public final AppItem findAppInfo(String pkg) {
		AppItem appInfo = sizeCache.getCachedItem(pkg);
		if (appInfo == null) {
			AppItem loaded = AppItem.fromPackage(getHostActivity(), pkg);
			return (loaded == null) ? null : loaded;
		}

		return appInfo;
	}

	public final void toggleSelection(String pkg) {
		if (pkg == null)
			return;
		if (selectionHolder == null)
			return;

		SelectionAdapter adapter = (SelectionAdapter) selectionHolder;
		AppListFragment owner = (AppListFragment) adapter.fragment;
		// Clears the saved selection so a later reloadAdapter does not add back packages the user
		// has since toggled.
		owner.restoredSelection = null;
		final HashSet selection = adapter.selected;
		if (selection.contains(pkg))
			selection.remove(pkg);
		else
			selection.add(pkg);
		owner.appGrid.invalidateViews();

		updateActionModeTitle();
		int selectCount = (selectionHolder == null) ? 0
				: ((SelectionAdapter) selectionHolder).selected.size();
		// Removing the last selected package ends the action mode.
		if (selectCount == 0) {
			if (actionMode != null)
				actionMode.finish();
		}
	}

	@Override
	public final boolean onAppItemLongClick(AppItem a, View launch) {
		// While selecting, a long-click toggles the app like a click does, and it is always
		// reported as handled.
		if (actionMode != null) {
			if (a != null) {
				String pkg = a.packageName;
				if (pkg != null)
					toggleSelection(pkg);
			}
			return true;
		}

		if (a != null) {
			byte mode = listMode;
			int optsType = (mode != 0) ? ((mode != 1) ? 4 : 3) : 2;
			// The options menu anchors to a child of the clicked row when there is one, or to no
			// view when launch is null.
			View anchorView = (launch == null) ? null : AppUiUtils.findChild(
					launch, 2131297317);
			AppOptsLauncher.open(this, a.packageName, optsType, anchorView);
			return true;
		}

		return false;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set again in onPause, so the base class refreshes each time the fragment comes back.
		refreshOnResume = true;

		if (savedInstanceState != null
				&& savedInstanceState.getBoolean(KEY_ACTION_MODE, false)) {
			// The mode is restarted first, because startActionMode clears the selection; the saved
			// list is then kept in restoredSelection for reloadAdapter to add.
			startActionMode();
			restoredSelection = savedInstanceState
					.getStringArrayList(KEY_SELECTED_PKGS);
		}
	}

	public final SelectionAdapter createAdapter() {
		try {
			// The returned SelectionAdapter holds the selection state; the wrapper set on the grid
			// only handles layout and ads, so callers keep the inner adapter.
			SelectionAdapter adapter = new SelectionAdapter(this, this);
			FragmentActivity context = getAttachedContext();
			if (gridView) {
				// The grid wrapper gets 1 or 2 from the shared random, and ads are on only when
				// AdManager allows them and a 1-in-20 draw does not hit zero, so about 19 in 20
				// builds.
				Random random = RandomHolder.RANDOM;
				GridAppAdapter wrapper = new GridAppAdapter(
						context, random.nextInt(2) + 1, adapter);
				boolean adsEnabled = AdManager.isEnabled()
						&& (random.nextInt(20) != 0);
				if (wrapper.showAds != adsEnabled) {
					wrapper.showAds = adsEnabled;
					wrapper.notifyDataSetChanged();
				}
				appGrid.setAdapter(wrapper);
				return adapter;
			}
			ListAppAdapter adaptorWrapper = new ListAppAdapter(
					context, 1, 20, new ShortcutItem((byte) 1), adapter);
			adaptorWrapper.activity = context;
			boolean adsEnabled = BaseAppsFrg.canShowAds(context);
			if (adaptorWrapper.showAds != adsEnabled) {
				adaptorWrapper.showAds = adsEnabled;
				adaptorWrapper.notifyDataSetChanged();
			}
			appGrid.setAdapter(adaptorWrapper);
			return adapter;
		} catch (Exception e) {
			ActivityChecker.logError("set adapter to grid view", e);
			return null;
		}
	}

	@Override
	public final void onAppItemClick(AppItem a) {
		// A plain click starts selection mode first, so the first click also selects the app.
		if (actionMode == null) {
			startActionMode();
		}

		if (a != null) {
			String pkgName = a.packageName;
			if (pkgName != null)
				toggleSelection(pkgName);
		}
	}

	/**
	 * The search box's filter, run as the grid fragments run it (BaseGridFragment.applyFilter): the
	 * grid's adapter filters its rows when it is Filterable; a null or empty query shows all.
	 */
	public final void applyFilter(String query) {
		ListAdapter adapter = appGrid != null ? appGrid.getAdapter() : null;
		if (adapter instanceof android.widget.Filterable) {
			android.widget.Filter filter = ((android.widget.Filterable) adapter).getFilter();
			if (filter != null)
				filter.filter(android.text.TextUtils.isEmpty(query) ? null : query);
		}
	}

	public abstract void initViews();

	/**
	 * Starting is a no-op when a mode is active; a new mode begins with an empty selection.
	 */
	public final void startActionMode() {
		if (actionMode != null)
			return;

		actionMode = ((BaseActivity) getHostActivity())
				.startSupportActionMode(new TypedHolder(this, (byte) 3));
		SelectionHolder holder = selectionHolder;
		if (holder != null) {
			SelectionAdapter adapter = (SelectionAdapter) holder;
			AppListFragment owner = (AppListFragment) adapter.fragment;
			owner.restoredSelection = null;
			adapter.selected.clear();
			owner.appGrid.invalidateViews();
		}
		updateActionModeTitle();
	}

	@Override
	public final void onDestroyView() {
		// Stops the helper started in onStart before the receiver registration is undone.
		helper.stop();
		// This undoes the registration made in onCreateView.
		IconCache.unregister(getHostActivity(), storageReceiver);

		super.onDestroyView();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Ad wrappers are released before the view goes.

		GridView grid = appGrid;
		if (grid != null) {
			ListAdapter adapter = grid.getAdapter();
			if (adapter instanceof ReleasableAdapter)
				((ReleasableAdapter) adapter).release();
		}

		// Marks the list to be refreshed when the fragment resumes.
		refreshOnResume = true;
	}

	/**
	 * Builds the adapter the first time, or resets the existing one, then adds back any saved
	 * selection before reloading the app cache.
	 */
	public final void reloadAdapter() {
		SelectionHolder holder = selectionHolder;
		if (holder == null) {
			selectionHolder = createAdapter();
		} else {
			holder.reset();
		}

		ArrayList selection = restoredSelection;
		if (selection != null) {
			if (selectionHolder != null) {
				final SelectionAdapter adapter = (SelectionAdapter) selectionHolder;
				adapter.selected.addAll(selection);
				((AppListFragment) adapter.fragment).appGrid.invalidateViews();
			}
			updateActionModeTitle();
		}
		refreshAppsCache(null);
	}

	/**
	 * Whether the selection's FAB has an action: its click body (FabClickListener kind 5)
	 * is held nowhere in the tree, so it has none and stays hidden.
	 */
	public final boolean hasFabAction() {
		return false;
	}

	public boolean isCacheFragment() {
		// The cache list is the page in list mode 2 (it uses the cache list's menu).
		return listMode == 2;
	}

	@Override
	public final void onRefresh() {
		refresh(true);
	}

	/**
	 * Moves this app's own package to the end of the queue so it is handled last; for example a,
	 * own, b becomes a, b, own. A package that is not queued leaves the list unchanged.
	 */
	public final void moveOwnPackageToEnd() {
		if (pendingList == null || pendingList.size() == 0)
			return;
		String ownPkg = getHostActivity().getPackageName();
		if (pendingList.remove(ownPkg))
			pendingList.add(ownPkg);
	}

	@Override
	public final void onAppActionRequested(final AppItem a) {
		if (actionMode == null) {
			startActionMode();
		}

		if (a != null) {
			String pkgName = a.packageName;
			if (pkgName != null)
				toggleSelection(pkgName);
		}
	}

	public final void notifyHost() {
		FragmentActivity context = getAttachedContext();
		if (context != null) {
			AppListHost host = (AppListHost) context;
		}
	}

	@Override
	public final void sendSortChangedBroadcast() {
		if (getAttachedContext() == null)
			return;
		// Sent to this package only; onResume uses this when only sort or filter preferences
		// changed.
		Intent broadcast = new Intent("com.lorsaza.gphone.app2sd.SortChanged");
		broadcast.setPackage(getAttachedContext().getPackageName());
		IconCache.sendBroadcast(getAttachedContext(), broadcast);
	}

	public final void showFreeAllCacheIfNeeded() {
		// Runs at most once per pending flag: it needs permission, a context, usage access where
		// it is restricted, and the flag, which is cleared before the cache size check.
		PermissionState flag = permissionState;
		if (flag.granted) {
			final FragmentActivity context = getAttachedContext();
			if (context != null
					&& (!ViewUtils.isRestricted() || ContextUtils
							.hasUsageAccess(context))
					&& pendingFreeCheck) {
				pendingFreeCheck = false;
				if (AppSizeTask.hasLargeCache(context) && flag.granted) {
					Context context2 = getAttachedContext();
					if (context2 != null)
						context2.startActivity(new Intent(context2,
								FreeAllCacheWnd.class));
				}
			}
		}
	}

	@Override
	public final void loadAppsIfNeeded() {
		if (!permissionState.granted)
			return;
		final FragmentActivity context = getAttachedContext();
		if (context == null)
			return;
		// An adapter that exists and has finished building only reports the package count to the
		// host, which is cast to MoveAppsWnd, so that host type is required here; otherwise the
		// shared size cache starts loading with this fragment's callback.
		if (selectionHolder != null
				&& !selectionHolder.building) {
			AppListHost host = (AppListHost) context;
			final int selectCount = (packageArray == null) ? 0
					: packageArray.length;
			((MoveAppsWnd) context).updateSelectCount(this, selectCount);
			return;
		}
		sizeCache.startLoading(context, new TypedHolder2(this, (byte) 19));
	}
}
