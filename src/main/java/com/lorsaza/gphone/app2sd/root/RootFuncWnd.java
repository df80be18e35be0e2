/*
 * Hosts a window that runs one batch root operation over a list of package names passed in the
 * intent: uninstall, move to SD, freeze or cache clean. A static start method per mode clears
 * leftover sticky progress events and starts the window for a result, unless a batch worker is
 * already running. onCreate reads the mode and packages, resolves them into AppItem rows through
 * loadItems, and sets up the list and size loading. A click on the action view hands the packages
 * to a batch worker or to the move scheduler. EventBus callbacks on the main thread then update
 * rows per package and, on any of the four progress-count events, mark the run finished; that flag
 * and the processed packages survive recreation through the saved state bundle.
 */
package com.lorsaza.gphone.app2sd.root;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;

import de.greenrobot.event.EventBus;

import androidx.loader.app.LoaderManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.AdFragmentBase;
import unnamed.AppEvents;
import unnamed.AppInfoLauncher;
import unnamed.AppItem;
import unnamed.AppComparator;
import unnamed.AppListAdapter;
// The size loader's manager is androidx LoaderManager
// import unnamed.AppLoaderManager;
import unnamed.AppScope;
import unnamed.AppSizeTask;
import unnamed.AppState;
import unnamed.AppUiUtils;
import unnamed.AppUtilsKt;
import unnamed.AppPrefs;
import unnamed.AppIconCache;
import unnamed.DelayedTask;
import unnamed.MainApplication;
import unnamed.ScrollStateHandler;
import unnamed.ThemeAttrUtils;
import androidx.appcompat.app.ActionBar;
import unnamed.AdManager;
import unnamed.AlertBuilder;
import unnamed.AnalyticsTracker;
import unnamed.AutoMoveHelper;
import unnamed.BaseMainActivity;
import unnamed.BillingObserver;
import unnamed.CommandCancelEvent;
import unnamed.CommandDoneEvent;
import unnamed.CommandErrorEvent;
import unnamed.CommandStopEvent;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.ErrorMessageEvent;
import androidx.collection.ArrayMap;
import unnamed.ImageLoader;
import unnamed.InfoDialogFragment;
import unnamed.InfoEvent;
import unnamed.IntentExtras;
import unnamed.LoadingListener;
import unnamed.MultiCallbackHolder;
import unnamed.NoticeEvent;
import unnamed.PackageSizeCache;
import unnamed.ProgressCountEvent;
import unnamed.ProgressCountEventB;
import unnamed.ProgressCountEventC;
import unnamed.ProgressCountEventD;
import unnamed.SettingsEntry;
import unnamed.InitGuard;
import unnamed.ToastUtil;

public final class RootFuncWnd extends AdFragmentBase implements View.OnClickListener, LoadingListener {
	public static final String TAG = RootFuncWnd.class.getSimpleName();
	/**
	 * Intent and saved-state keys, each the class's full name plus a suffix, assigned in the
	 * static block below.
	 */
	public static final String funExtra;
	public static final String pkgsExtra;
	public static final String mtsExtra;
	public static final String processedPkgsExtra;
	public static final String doneExtra;
	public static final String crExtra;
	public static final String naaExtra;

	static {
		final String klsName = RootFuncWnd.class.getName();
		funExtra = klsName + ".fun";
		pkgsExtra = klsName + ".pkgs";
		mtsExtra = klsName + ".mts";
		processedPkgsExtra = klsName + ".processed_pkgs";
		doneExtra = klsName + ".done";
		crExtra = klsName + ".cr";
		naaExtra = RootFuncWnd.class.getName() + ".naa";
	}

	/**
	 * Starts the window in move mode for the given packages; keepData travels under mtsExtra and
	 * later picks the move direction and the subtitle. Nothing starts while
	 * RootBatchHandleAppsWorker.runningCount is above zero. With a fragment the result goes to
	 * that fragment, otherwise to the activity.
	 */
	public static void launch(Activity activity, Fragment fragment,
			ArrayList<String> selectedPkgs, boolean keepData,
			int requestCode) {
		if (RootBatchHandleAppsWorker.runningCount.get() > 0) {
			return;
		}
		// Completion events left sticky by an earlier run are dropped before the window starts.
		registerEventTypes();

		Intent intent = new Intent(activity, RootFuncWnd.class);
		// mode 2: move to SD
		intent.putExtra(funExtra, 2);
		intent.putStringArrayListExtra(pkgsExtra, selectedPkgs);
		intent.putExtra(mtsExtra, keepData);

		if (null != fragment) {
			fragment.startActivityForResult(intent, requestCode, null);
		} else {
			activity.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Removes any sticky event of the four progress-count types, the types whose handlers mark a
	 * run finished; every start method calls this before building its intent.
	 */
	public static void registerEventTypes() {
		final EventBus eb = AppEvents.instance;
		eb.removeStickyEvent(ProgressCountEventB.class);
		eb.removeStickyEvent(ProgressCountEventC.class);
		eb.removeStickyEvent(ProgressCountEventD.class);
		eb.removeStickyEvent(ProgressCountEvent.class);
	}

	/**
	 * Uninstall mode; also stores the calling activity's component under crExtra, which onCreate
	 * reads into callerName to decide whether an interstitial is shown. The result goes to the
	 * fragment under request code 10001.
	 */
	public static void startUninstall(Fragment fragment,
			ArrayList<String> filteredPkgs) {
		final FragmentActivity activity = fragment.getActivity();
		if (RootBatchHandleAppsWorker.runningCount.get() > 0) {
			return;
		}
		registerEventTypes();

		Intent intent = new Intent(activity, RootFuncWnd.class);
		final ComponentName name = new ComponentName(activity,
				activity.getClass());
		intent.putExtra(crExtra, name);
		// mode 1: uninstall
		intent.putExtra(funExtra, 1);
		intent.putStringArrayListExtra(pkgsExtra, filteredPkgs);

		fragment.startActivityForResult(intent, 10001,
				null);
	}

	/**
	 * Freeze mode, result to the fragment under request code 10002; no crExtra is set, so
	 * callerName stays null in the window.
	 */
	public static void startFreeze(Fragment fragment,
			ArrayList<String> filteredPkgs) {
		final FragmentActivity activity = fragment.getActivity();
		if (RootBatchHandleAppsWorker.runningCount.get() > 0) {
			return;
		}
		registerEventTypes();

		Intent intent = new Intent(activity, RootFuncWnd.class);
		// mode 3: freeze
		intent.putExtra(funExtra, 3);
		intent.putStringArrayListExtra(pkgsExtra, filteredPkgs);

		fragment.startActivityForResult(intent,
				10002, null);
	}

	/**
	 * Cache-clean mode, request code 10003, sent through the fragment when one is given, otherwise
	 * through the activity.
	 */
	public static void startCacheClean(FragmentActivity activity,
			Fragment fragment, ArrayList<String> filteredPkgs) {
		if (RootBatchHandleAppsWorker.runningCount.get() > 0) {
			return;
		}
		registerEventTypes();

		Intent intent = new Intent(activity, RootFuncWnd.class);
		// mode 4: clean cache
		intent.putExtra(funExtra, 4);
		intent.putStringArrayListExtra(pkgsExtra, filteredPkgs);

		if (null != fragment) {
			fragment.startActivityForResult(intent,
					10003, null);
		} else {
			activity.startActivityForResult(intent,
					10003);
		}
	}

	/**
	 * Button that starts the run; once mFinished is set, it closes the window instead.
	 */
	public View mActionView;
	/**
	 * 1 uninstall, 2 move, 3 freeze, 4 cache clean, as set by the start methods; onCreate closes
	 * the window on any other value.
	 */
	public int mMode;
	/**
	 * Kept so the ProgressCountEventC handler can reload the rows from the same package list.
	 */
	public ArrayList<String> mPkgList;
	public boolean mKeepData;
	/**
	 * Set by the four completion handlers, or in onCreate when no rows remain; it drives the
	 * result code, the button state and the saved state.
	 */
	public boolean mFinished;
	public MultiCallbackHolder mLoaderCallbacks;
	public blLinearLayoutManager mLayoutManager;
	public ComponentName callerName;
	public int mScrollOffset;
	public AppListAdapter mAdapter;
	public RecyclerView mRecyclerView;
	public ArrayList<AppItem> mItems;
	/**
	 * Package name to Boolean: true for a package reported without an error value, false
	 * otherwise; only true entries are saved and restored.
	 */
	public ArrayMap mSelectionMap;
	public ImageLoader mImageLoader;
	public boolean running;

	/**
	 * RESULT_OK is set only after a finished run; otherwise the result stays as before, which for
	 * an Activity defaults to canceled.
	 */
	@Override
	public final void finish() {
		if (mFinished) {
			setResult(Activity.RESULT_OK);
		}
		super.finish();
	}

	/**
	 * Request 100 is the BatchTaskPrefsWnd opened from the menu; on return the menu is rebuilt so
	 * onPrepareOptionsMenu shows the current done-notification setting.
	 */
	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 100) {
			invalidateOptionsMenu();
		} else {
			super.onActivityResultFragments(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == mActionView.getId()) {

			if (mFinished) {
				finish();
				return;
			}

			// While the bus holds a sticky event of any of the four command event types, a click
			// starts nothing.
			EventBus eb = AppEvents.instance;
			if (eb.getStickyEvent(CommandErrorEvent.class) != null) {
				return;
			}
			if (eb.getStickyEvent(CommandStopEvent.class) != null) {
				return;
			}
			if (eb.getStickyEvent(CommandDoneEvent.class) != null) {
				return;
			}
			if (eb.getStickyEvent(CommandCancelEvent.class) != null) {
				return;
			}

			// The button is disabled at once so a second click cannot start the batch twice.
			running = true;
			mActionView.setEnabled(false);

			// Every listed item is sent, not only some; names and labels are parallel lists in
			// list order.
			ArrayList<String> selectedPkgs = new ArrayList<String>(
					mItems.size());
			ArrayList<String> selectedLabels = new ArrayList<String>(
					mItems.size());
			for (AppItem appItem : mItems) {
				selectedPkgs.add(appItem.packageName);
				selectedLabels.add(appItem.label);
			}
			// Each mode passes its own pair of numbers to launchBatch: uninstall 2 and 10, freeze
			// 3 and 30, cache clean 4 and 20; move mode goes to MovePackagesWorker instead.
			if (mMode == 1) {
				AppUtilsKt.launchBatch(this, 2, 10,
						selectedPkgs, selectedLabels);
			} else if (mMode == 3) {
				AppUtilsKt.launchBatch(this, 3, 30,
						selectedPkgs, selectedLabels);
			} else if (mMode == 4) {
				AppUtilsKt.launchBatch(this, 4, 20,
						selectedPkgs, selectedLabels);
			} else if (mMode == 2) {
				boolean keepData = mKeepData;
				// The move is scheduled at once (delay 0, slt true), as BatchCmdSrvc.moveApps does;
				// keepData is the direction (true: to SD).
				CoroutineLauncher.launch(
						AppScope.INSTANCE,
						CoroutineDispatchers.defaultDispatcher,
						0,
						(scope, continuation) -> MovePackagesWorker.Companion.schd(
								this,
								selectedPkgs,
								selectedLabels,
								keepData,
								true,
								0L,
								continuation
						),
						2
				);

			}
		}
	}

	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(2131494236);
		ShowTransparentNavigationBar(requireView(2131297864),
				requireView(2131297867));
		SetSupportActionBar(2131297866);

		// Null for every mode started without crExtra, which in the shown start methods is all but
		// uninstall.
		callerName = IntentExtras.get(getIntent(), crExtra, ComponentName.class);

		final Bundle args = getIntent().getExtras();
		// Missing extras, an empty package list or an unknown mode close the window before any
		// view state is built.
		if (null == args) {
			finish();
			return;
		}
		ArrayList<String> pkgList = args
				.getStringArrayList(pkgsExtra);
		if (null == pkgList || 0 == pkgList.size()) {
			finish();
			return;
		}
		mMode = args.getInt(funExtra, 0);
		if (mMode != 2
				&& mMode != 1
				&& mMode != 3
				&& mMode != 4) {
			finish();
			return;
		}
		mKeepData = args.getBoolean(mtsExtra, false);
		mFinished = false;
		// On recreation the finished flag comes from saved state; only a fresh move-mode start
		// cancels the move notifications for each listed package and the general one.
		if (null != state) {
			mFinished = state.getBoolean(doneExtra, false);
		} else if (mMode == 2) {
			for (String pkg : pkgList) {
				AutoMoveHelper.cancelMovedNotifications(this, pkg);
			}
			AutoMoveHelper.cancelMoveNotification(this);
		}

		// The title set here is replaced below by one built from the item count; the move-mode
		// subtitle stays.
		ActionBar supportActionBar = getSupportActionBar();
		if (mMode == 1) {
			supportActionBar.setTitle(2131886884);
		} else if (mMode == 3) {
			supportActionBar.setTitle(2131886880);
		} else if (mMode == 2) {
			supportActionBar.setTitle(2131886874);
			supportActionBar.setSubtitle(mKeepData ? 2131886135 : 2131886134);
		} else if (mMode == 4) {
			supportActionBar.setTitle(2131886878);
		}

		mLoaderCallbacks = new MultiCallbackHolder(this, (byte) 0);
		mPkgList = pkgList;
		mSelectionMap = new ArrayMap(0);
		mItems = new ArrayList<AppItem>(pkgList.size());
		// loadItems fills mItems and returns how many packages were missing from the size cache;
		// sizes are requested only when that count is above zero. An empty result, for example
		// when every package fails the mode's filter, marks the run finished at once.
		final int nRefreshCache = loadItems(pkgList);
		if (0 == mItems.size()) {
			mFinished = true;
		} else if (nRefreshCache > 0) {
			MainApplication.getInstance().sizeCache.requestAllSizes(this,
					getSupportLoaderManager(), false, mLoaderCallbacks);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(AppInfoLauncher.buildTitle(this,
					mItems.size()));
		}

		// Placeholder and error bitmap are decoded from the same drawable; if the first decode
		// returns null, the placeholder falls back to the error bitmap.
		ImageLoader imageLoader = new AppIconCache(this, AppIconCache.sharedMemoryCache);
		imageLoader.placeholderBitmap = BitmapFactory.decodeResource(
				getResources(), 2131231174);
		Bitmap fallbackBitmap = imageLoader.errorBitmap = BitmapFactory.decodeResource(
				getResources(), 2131231174);
		if (imageLoader.placeholderBitmap == null) {
			imageLoader.placeholderBitmap = fallbackBitmap;
		}
		mImageLoader = imageLoader;

		mActionView = getView(2131297777);
		mActionView.setOnClickListener(this);

		mScrollOffset = 0;
		mRecyclerView = (RecyclerView) getView(2131297392);
		mRecyclerView.setHasFixedSize(true);

		mLayoutManager = new blLinearLayoutManager(0);
		mRecyclerView.setLayoutManager(mLayoutManager);

		TextView emptyView = (TextView) getView(2131296697);

		if (mMode == 2) {
			emptyView.setText(AppPrefs.hasVolumeInfo() ? 2131886136 : 2131886436);
		} else if (mMode == 1) {
			emptyView.setText(2131887004);
		} else if (mMode == 3) {
			emptyView.setText(2131886794);
		} else if (mMode == 4) {
			emptyView.setText(2131886270);
		}

		mAdapter = new AppListAdapter(this);
		mAdapter.setItems(mItems);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setEmptyView(emptyView);

		mRecyclerView.addOnScrollListener(new ScrollStateHandler(4, this));
		// An existing size loader, as after recreation, is restarted so its results reach this
		// instance's callbacks.
		LoaderManager loaderManager = getSupportLoaderManager();
		if (null != loaderManager.getLoader(PackageSizeCache.LOADER_ID)) {
			loaderManager.restartLoader(PackageSizeCache.LOADER_ID, null, mLoaderCallbacks);
		}

		// Registration comes after the adapter and map exist, because the event handlers use both.
		AppEvents.instance.register(this);

		if (AppState.instance.checkLicenseResult.get()) {
			LicWnd.showLicense(this);
		}

		// ad show
		if (AdInterstitialManager.Companion.isSubclassOf(callerName, BaseMainActivity.class)) {
			AdInterstitialManager.GetInstance().show(this);
		}

		// ad restore state
		if (null != state) {
			boolean needAutoStartLoadAd = state.getBoolean(naaExtra, false);
			if (needAutoStartLoadAd) {
				if (null != mAdapter && AdManager.isAdEnabled()) {
					if (!mAdapter.loading)
						mAdapter.startLoad(this);
				}
			}
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(2131623968, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		BillingObserver.unregister(this);
		if (mAdapter != null) {
			mAdapter.release();
		}
		AppEvents.instance.unregister(this);
		// Notification 102 is cancelled only when the window is really closing, not on recreation;
		// any failure from the notification service is ignored.
		if (isFinishing()) {
			try {
				NotificationManager notyMgr = getSystemService(NotificationManager.class);
				notyMgr.cancel(102);
			} catch (Exception ex) {
			}
		}
		super.onDestroy();
	}

	/**
	 * Completion: every row's sizes are reset and their dirty flags cleared, then all sizes are
	 * requested again so rows show post-run sizes; a non-null message opens an info dialog.
	 */
	public void onEventMainThread(ProgressCountEvent ev) {
		mFinished = true;
		onAllProcessed();

		HashSet<String> validPkgs = new HashSet<String>(mItems.size());
		for (AppItem appItem : mItems) {
			validPkgs.add(appItem.packageName);
			appItem.resetSizes();
		}
		AppSizeTask.clearDirtyFlags(this, validPkgs);
		MainApplication.getInstance().sizeCache.requestAllSizes(this,
				getSupportLoaderManager(), false, mLoaderCallbacks);
		if (null != ev.message) {
			InfoDialogFragment.show(this, getString(2131886232),
					ev.message);
		}
	}

	/**
	 * Per-package result: an empty key is ignored and remove drops the row. Otherwise a null value
	 * counts as success, recorded true and refreshed, while a non-null value is recorded false
	 * with no refresh.
	 */
	public void onEventMainThread(ErrorMessageEvent ev) {
		if (TextUtils.isEmpty(ev.key)) {
			return;
		}
		if (ev.remove) {
			mAdapter.removeItem(ev.key);
		} else {
			boolean isEnable = null == ev.value;
			mSelectionMap.put(ev.key, isEnable);
			if (isEnable) {
				mAdapter.refreshItem(ev.key);
			}
		}
	}

	/**
	 * Same handling as the ErrorMessageEvent handler.
	 */
	public void onEventMainThread(SettingsEntry ev) {
		if (TextUtils.isEmpty(ev.key)) {
			return;
		}
		if (ev.remove) {
			mAdapter.removeItem(ev.key);
		} else {
			boolean isEnable = null == ev.value;
			mSelectionMap.put(ev.key, isEnable);
			if (isEnable) {
				mAdapter.refreshItem(ev.key);
			}
		}
	}

	/**
	 * Same handling as the ErrorMessageEvent handler.
	 */
	public void onEventMainThread(InfoEvent ev) {
		if (TextUtils.isEmpty(ev.key)) {
			return;
		}
		if (ev.remove) {
			mAdapter.removeItem(ev.key);
		} else {
			boolean isEnable = null == ev.value;
			mSelectionMap.put(ev.key, isEnable);
			if (isEnable) {
				mAdapter.refreshItem(ev.key);
			}
		}
	}

	/**
	 * Like the ProgressCountEvent handler, but mItems is first rebuilt from mPkgList, so packages
	 * that now fail the mode's filter drop out before sizes are refreshed.
	 */
	public void onEventMainThread(ProgressCountEventC ev) {
		mFinished = true;
		onAllProcessed();

		loadItems(mPkgList);
		HashSet<String> validPkgs = new HashSet<String>(mItems.size());
		for (AppItem appItem : mItems) {
			validPkgs.add(appItem.packageName);
			appItem.resetSizes();
		}
		AppSizeTask.clearDirtyFlags(this, validPkgs);
		MainApplication.getInstance().sizeCache.requestAllSizes(this,
				getSupportLoaderManager(), false, mLoaderCallbacks);
		if (null != ev.message) {
			InfoDialogFragment.show(this, getString(2131886232),
					ev.message);
		}
	}

	/**
	 * Completion without a size refresh; a non-null message opens the info dialog.
	 */
	public void onEventMainThread(ProgressCountEventD ev) {
		mFinished = true;
		onAllProcessed();

		if (null != ev.message) {
			InfoDialogFragment.show(this, getString(2131886232),
					ev.message);
		}
	}

	/**
	 * Like the other per-package handlers, but on success the first item with that package name
	 * also has its sizes reset before its row is refreshed.
	 */
	public void onEventMainThread(NoticeEvent ev) {
		if (TextUtils.isEmpty(ev.key)) {
			return;
		}
		if (ev.remove) {
			mAdapter.removeItem(ev.key);
		} else {
			boolean isEnable = null == ev.value;
			mSelectionMap.put(ev.key, isEnable);
			if (isEnable) {
				AppItem updateItem = null;
				if (null != mItems) {
					for (AppItem appItem : mItems) {
						if (appItem.packageName.equals(ev.key)) {
							updateItem = appItem;
							break;
						}
					}
				}
				if (null != updateItem) {
					updateItem.resetSizes();
				}
				mAdapter.refreshItem(ev.key);
			}
		}
	}

	/**
	 * Completion without a size refresh, the same as for ProgressCountEventD.
	 */
	public void onEventMainThread(ProgressCountEventB ev) {
		mFinished = true;
		onAllProcessed();

		if (null != ev.message) {
			InfoDialogFragment.show(this, getString(2131886232),
					ev.message);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Opens the batch-task settings under request 100, which onActivityResultFragments answers
		// by rebuilding the menu.
		case 2131297494:
			Intent intent = new Intent(this, BatchTaskPrefsWnd.class);
			startActivityForResult(intent, 100);
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(2131297494);
		if (item != null) {
			// The icon comes from one of two theme attributes, chosen by whether the done
			// notification is enabled.
			item.setIcon(ThemeAttrUtils.getThemeDrawable(ThemeAttrUtils.getActionBarContext(this),
					BatchTaskPrefsWnd.isDoneNotyEnabled() ? 2130969336
							: 2130969335));
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// Runs after onCreate has built mSelectionMap; each saved package is marked true again.
		final ArrayList<String> restorePkgs = state
				.getStringArrayList(processedPkgsExtra);
		if (null != restorePkgs) {
			for (String pkg : restorePkgs) {
				mSelectionMap.put(pkg, Boolean.TRUE);
			}
		}
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Only on the first resume: logs an ad event keyed by mode (move and any other mode share
		// the mover key), shows an interstitial and, with ads enabled, posts a delayed task after
		// 250 ms.
		if (GetResumeFragmentsCalledCount() == 1) {
			String key = null;
			if (mMode == 1) {
				key = "/Ad/Root/RootUninstaller";
			} else {
				if (mMode == 3) {
					key = "/Ad/Root/RootFreezeApp";
				} else {
					if (mMode == 4) {
						key = "/Ad/Root/RootCacheCleaner";
					} else {
						key = "/Ad/Root/RootAppMover";
					}
				}
			}
			logAdEvent(key);

			// ad show
			AdInterstitialManager.Companion.showInterstitial(this);

			// ad start load
			if (AdManager.isAdEnabled()) {
				PostDelayed(new DelayedTask(this, (byte) 3), 250L);
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only entries whose value is true are saved, so a restore brings back just the successful
		// packages.
		outState.putBoolean(doneExtra, mFinished);
		final ArrayList<String> processedPkgs = new ArrayList<String>();
		// the map's iterator also serves as the current entry
		Iterator iterator = mSelectionMap.entrySet().iterator();
		while (true) {
			Iterator entryIterator = iterator;
			if (!entryIterator.hasNext()) {
				break;
			}
			entryIterator.next();
			Map.Entry en = (Map.Entry) entryIterator;
			if ((Boolean) en.getValue()) {
				processedPkgs.add((String) en.getKey());
			}
		}
		outState.putStringArrayList(RootFuncWnd.processedPkgsExtra, processedPkgs);
		// Saves whether the adapter was loading an ad so onCreate can restart loading.
		outState.putBoolean(naaExtra, mAdapter.loading);
	}

	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsTracker.getInstance().startSession(this);
		ImageLoader loader = mImageLoader;
		if (loader != null) {
			loader.resumeRequests();
		}
		// Brings the button in line with the finished flag and any command sticky events present
		// on return to the screen.
		updateActionView();
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsTracker.getInstance().stopSession();
		ImageLoader loader = mImageLoader;
		if (loader != null) {
			loader.pauseRequests();
		}
	}

	@Override
	public final void logAdEvent(String action) {
		if (!AdManager.isAdEnabled()) {
			super.logAdEvent(action);
		}
	}

	@Override
	public final void onAdVisibility(boolean loading) {
	}

	/**
	 * Called by the four completion handlers after they set mFinished: hides the button, starts an
	 * ad load if none is running, scrolls to the top and optionally posts the done notification.
	 */
	public final void onAllProcessed() {
		updateActionView();
		if (mFinished) {
			if (null != mAdapter && AdManager.isAdEnabled()) {
				if (!mAdapter.loading)
					mAdapter.startLoad(this);
			}
			mRecyclerView.scrollToPosition(0);

			if (BatchTaskPrefsWnd.isDoneNotyEnabled()) {
				AppUiUtils.showBatchDoneNotification(this);
			}
		}
	}

	/**
	 * Finished hides the button. Otherwise, while any command sticky event is present, the button
	 * is disabled; nothing here enables it again.
	 */
	public final void updateActionView() {
		if (mFinished) {
			mActionView.setVisibility(View.GONE);
		} else {
			EventBus eb = AppEvents.instance;
			if ((eb.getStickyEvent(CommandErrorEvent.class) != null)
					|| (eb.getStickyEvent(CommandStopEvent.class) != null)
					|| (eb.getStickyEvent(CommandDoneEvent.class) != null)
					|| eb.getStickyEvent(CommandCancelEvent.class) != null) {
				mActionView.setEnabled(false);
			}
		}
	}

	/**
	 * @param pkgList
	 * @return number of items that were not found in the package cache.
	 */
	public final int loadItems(ArrayList<String> pkgList) {
		// Clears and refills mItems. In move mode without volume info it shows the first line of a
		// message, finishes the window and returns 0 with mItems empty.
		mItems.clear();

		if (mMode == 2) {
			if (!AppPrefs.hasVolumeInfo()) {
				String info = getString(2131886928);
				String[] parts = info.split("\n");
				if (parts.length >= 1) {
					ToastUtil.show(Toast.LENGTH_LONG, this, parts[0]);
				}
				finish();
				return 0;
			}
		}

		// resolve items
		final int nRefreshCache;
		{
			AppItem appItem = null;
			PackageSizeCache pkgCache = MainApplication.getInstance().sizeCache;
			InitGuard.ensure();

			PackageManager pm = null;
			int nNeedRefreshIndex = 0;
			// Cache lookup first; on a miss, findItem through the PackageManager, and if that also
			// fails a new AppItem is built; any miss adds to the count returned. Example: three
			// packages, one cached, one found by findItem and one built new, return 2.
			for (String pkg : pkgList) {
				boolean needAddToCache = false;
				boolean needRefreshCache = false;
				appItem = pkgCache.getCachedItem(pkg);
				if (null == appItem) {
					if (null == pm)
						pm = getPackageManager();
					appItem = pkgCache.findItem(pm, pkg, false);
					if (null == appItem) {
						appItem = new AppItem(getPackageManager(), pkg, null);
						needAddToCache = true;
					}
					needRefreshCache = true;
				}

				final boolean accepted;
				// The mode filter applies only to items from the cache or findItem; newly built
				// items are always added. Move keeps movable apps and freeze drops the package
				// "android".
				if (!needAddToCache) {
					if (mMode == 2) {
						accepted = appItem.isMovable();
					} else if (mMode == 3) {
						accepted = !pkg.equals("android");
					} else if (mMode == 4) {
						accepted = true;
					} else if (mMode == 1) {
						accepted = true;
					} else {
						accepted = true;
					}
					if (!accepted)
						continue;
				}

				if (needRefreshCache) {
					++nNeedRefreshIndex;
				}
				mItems.add(appItem);
			}
			nRefreshCache = nNeedRefreshIndex;
			// After sorting, this app's own package, if present, is moved to the end of the list.
			Collections.sort(mItems, new AppComparator((byte) 1, true));
			AppItem self = null;
			String myPkgName = getPackageName();
			for (Iterator<AppItem> iterator = mItems.iterator(); iterator
					.hasNext();) {
				appItem = iterator.next();
				if (appItem.packageName.equals(myPkgName)) {
					iterator.remove();
					self = appItem;
					break;
				}
			}
			if (null != self) {
				mItems.add(self);
			}
		}
		return nRefreshCache;
	}
}
