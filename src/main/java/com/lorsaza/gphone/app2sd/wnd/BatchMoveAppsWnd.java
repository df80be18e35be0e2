/*
 * Runs a batch screen that moves a list of packages between phone storage and the SD card.
 * launchBatchMove sends callers either to the root mover or to this activity, with the package
 * list, direction and optional caller in Intent extras. onCreate reads those extras: the direction
 * must be set before the base class builds the screen, because the hooks that filter the list and
 * label its rows read it. The overridden hooks decide which apps can be selected, how each row is
 * labelled, and what happens when details open or a move error dialog is cancelled.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.base.MyQuestionDlgFrg;
import com.lorsaza.gphone.app2sd.main.NotiWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AboutPolicy;
import unnamed.AcsSession;
import unnamed.AnalyticsTracker;
import unnamed.AppItem;
import unnamed.AppPrefs;
import unnamed.AutoMoveHelper;
import unnamed.BaseMainActivity;
import unnamed.BatchAppsWnd;
import unnamed.BillingObserver;
import unnamed.ComposeStates;
import unnamed.ConsentFragment;
import unnamed.DialogBuilder;
import unnamed.DialogCallbacks;
import unnamed.IntentExtras;
import unnamed.LabelUtils;
import unnamed.LoadingListener;
import unnamed.MainApplication;
import unnamed.MoveAppFragment;
import unnamed.MoveTask;
import unnamed.PackageSizeCache;
import unnamed.PrefsStore;
import unnamed.IconCache;
import unnamed.InAppReviewHelper;
import unnamed.StringSet;
import unnamed.StringUtils;
import unnamed.SystemStorageUtils;
import unnamed.UiTasks;

public final class BatchMoveAppsWnd extends BatchAppsWnd implements DialogCallbacks, LoadingListener {

	/**
	 * Intent-extra and saved-state keys, each the full class name plus a short suffix, so they
	 * cannot clash with the same suffixes used by the other batch windows.
	 */
	public static final String packageNamesKey, moveFlagKey, callerKey, stateKey;

	public String labelMoveToSd, labelMoveToPhone, labelPending;
	public boolean moveToSd;

	static {
		packageNamesKey = BatchMoveAppsWnd.class.getName() + ".pns";
		moveFlagKey = BatchMoveAppsWnd.class.getName() + ".mt";
		callerKey = BatchMoveAppsWnd.class.getName() + ".cr";
		stateKey = BatchMoveAppsWnd.class.getName() + ".naa";
	}

	/** The other name callers use for launchBatchMove. */
	public static void startMoveApps(Object target, ArrayList<String> pkgNames, boolean isMoveToSd, int reqCode, boolean constrain) {
		launchBatchMove(target, pkgNames, isMoveToSd, reqCode, constrain);
	}

	/**
	 * Returns without doing anything when the list is null or empty, or when target is neither an
	 * Activity nor a Fragment.
	 */
	public static void launchBatchMove(Object target, ArrayList<String> pkgNames, boolean isMoveToSd, int reqCode, boolean constrain) {
		Activity activity;
		if (pkgNames == null || pkgNames.isEmpty()) {
			return;
		}
		if (target instanceof Activity) {
			activity = (Activity)target;
		} else if (target instanceof Fragment) {
			final Fragment fragment = (Fragment)target;
			activity = fragment.getActivity();
		} else {
			return;
		}
		// Root mode hands the whole batch to RootFuncWnd and never starts this activity.
		if (AppPrefs.isRootAppMover()) {
			final boolean toSd = !isMoveToSd;
			if (target instanceof Fragment) {
				final Fragment fragment = (Fragment)target;
				RootFuncWnd.launch(fragment.getActivity(), fragment, pkgNames, toSd, reqCode);
			} else {
				RootFuncWnd.launch(activity, null, pkgNames, toSd, reqCode);
			}
		} else {
			final Intent intent = new Intent(activity, BatchMoveAppsWnd.class);
			// The caller's component is attached only when constrain is true, so onCreate's
			// interstitial check sees no caller otherwise.
			if (constrain) {
				final ComponentName cr = new ComponentName(activity, activity.getClass());
				intent.putExtra(callerKey, cr);
			}
			intent.putStringArrayListExtra(packageNamesKey, pkgNames);
			intent.putExtra(moveFlagKey, isMoveToSd);
			// Starting from the Fragment sends the result to that fragment's onActivityResult
			// rather than to its host activity.
			if (target instanceof Fragment) {
				((Fragment)target).startActivityForResult(intent, reqCode, null);
			} else {
				activity.startActivityForResult(intent, reqCode);
			}
		}
	}

	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		final boolean hasSel;
		// Request 100 is the ignored-items screen opened from the options menu; on return, any
		// package now listed in PrefsWnd.uniqueItems is dropped from the selection.
		if (requestCode == 100) {
			AppPrefs.ensureSelectedPackagesLoaded();
			if (!PrefsWnd.uniqueItems.isEmpty()) {
				mSelectPkgs.removeAll(PrefsWnd.uniqueItems);
				hasSel = true;
			} else {
				hasSel = false;
			}
			if (hasSel) {
				refreshAppListView();
			}
			mAppAdapter.notifyDataSetChanged();
			final int size = mAppAdapter.items.size();
			// Skipped for an empty list, so notifyItemsChanged is never called with zero.
			if (size > 0) {
				mAppAdapter.notifyItemsChanged(size);
			}
		} else {
			super.onActivityResultFragments(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onAppsChanged() {
		notifyAdapter();
		// After packages change, each package's cached size is refreshed and a PkgChanged
		// broadcast, limited to this app's own package, tells other screens.
		final PackageSizeCache sizeCache = MainApplication.getInstance().sizeCache;
		final ArrayList<String> pkgNames = mAppNames;
		for (final String pkgName: pkgNames) {
			sizeCache.refreshPackage(this, pkgName);
		}
		final Intent intent = new Intent("com.lorsaza.gphone.app2sd.PkgChanged");
		intent.setPackage(getPackageName());
		IconCache.sendBroadcast(this, intent);
		// The follow-up MoveTask is posted only while packages remain and mDirty is false.
		if (!pkgNames.isEmpty() && !mDirty) {
			UiTasks.post(this, new MoveTask(this, null, (byte) 27));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so setupTitleAndIcon and isAppSelectable see the right
		// direction.
		moveToSd = getIntent().getBooleanExtra(moveFlagKey, false);
		super.onCreate(savedInstanceState);
		final ArrayList<String> pkgNames = getIntent().getStringArrayListExtra(packageNamesKey);
		// Only a missing list closes the screen; an empty list still loads.
		if (pkgNames == null) {
			finish();
			return;
		}
		// Locale.US keeps the upper-casing independent of the device language, e.g. a Turkish
		// locale would change how "i" is upper-cased.
		final Locale locale = Locale.US;
		labelMoveToSd = getString(R.string.btn_move_to_sd).toUpperCase(locale);
		labelMoveToPhone = SystemStorageUtils.getRemovableVolumeLabel(this, false).toUpperCase(locale);
		labelPending = getString(R.string.item_pending);
		loadAppList(pkgNames, true, true, true, savedInstanceState);
		// Packages in AppPrefs' selected-packages set start unselected, and getAppLabel marks them
		// with a ⊗ prefix.
		if (mSelectPkgs.size() > 0) {
			final StringSet remove = new StringSet(0);
			for (final String pkgName: mSelectPkgs) {
				if (AppPrefs.isInSelectedPackages(pkgName)) {
					remove.add(pkgName);
				}
			}
			if (!remove.isEmpty()) {
				mSelectPkgs.removeAll(remove);
				refreshAppListView();
			}
		}
		final ComponentName caller = IntentExtras.getExtra(getIntent(), callerKey, ComponentName.class);
		// The interstitial is shown only when the launcher passed constrain and was a
		// BaseMainActivity subclass.
		if (AdInterstitialManager.Companion.isSubclassOf(caller, BaseMainActivity.class)) {
			AdInterstitialManager.GetInstance().showInterstitial(this);
		}
		// After a restore, the adapter is only re-notified if its ad had started. A fresh start
		// clears the "can be moved" notices of every package, then asks for a review.
		if (savedInstanceState != null) {
			if (savedInstanceState.getBoolean(stateKey, false)) {
				notifyAdapter();
			}
		} else { // init
			for (final String pkgName: pkgNames) {
				AutoMoveHelper.cancelMovedNotifications(this, pkgName);
			}
			AutoMoveHelper.cancelMoveNotification(this);
			InAppReviewHelper.maybePromptReview(this, AppPrefs.getReviewState());
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.batch_move_apps_wnd, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		BillingObserver.release(this);
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == R.id.act_ignored_items) {
			IgnoredMovableAppsWnd.start(this, 100);
			return true;
		} else if (itemId == R.id.act_about) {
			AboutPolicy.startAboutActivity(this, 5, 4);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Runs the ad logging and resume hook only on the first resume, not on every return to the
		// screen.
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/BatchMoveApps");
			AdInterstitialManager.Companion.onActivityResumed(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves whether the adapter is busy; onCreate reads this back after a restore.
		outState.putBoolean(stateKey, mAppAdapter.busy);
	}

	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsTracker.instance().start(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsTracker.instance().stop();
	}

	@Override
	public final void setupTitleAndIcon() {
		mTool = getString(R.string.btn_move_apps);
		// Tool id 5 means moving to SD and 4 means moving to phone.
		mToolId = moveToSd ? 5 : 4;
		mOpenDetailsFlags = 0;
		setTitle(moveToSd ? R.string.title_move_to_sd : R.string.title_move_to_phone);
		setFabIcon(2130969325); // attr resource id
	}

	@Override
	public final void onCacheModeChanged(boolean on) {
		PrefsStore.putBoolean(on, "move_app_1tap2");
	}

	@Override
	public final void onAppStarted(String pkgName) {
		if (AutoAccessSrvc.debugMode) {
			ComposeStates.log(this, "acs: start to move " + pkgName);
		}
	}

	@Override
	public final void onBatchReset() {
	}

	@Override
	public final void onAdVisibility(boolean visible) {
	}

	@Override
	public final boolean supportsAutoAccess() {
		return AutoAccessSrvc.isAccessibilitySettingsOn(this);
	}

	@Override
	public final AcsSession createAcsSession() {
		return (MoveAppFragment)ConsentFragment.attachFragment(this, MoveAppFragment.class, true);
	}

	@Override
	public final void showInfoDialog(String curPkgName, String msg) {
		final String btnText = getString(R.string.btn_go);
		// Tagged "dlg_move_app_error" so onDialogCancel can tell it apart; the message is followed
		// by a blank line and an instruction that names the Go button's text.
		DialogBuilder.show(this, "dlg_move_app_error", curPkgName,
			new StringBuilder().append(msg).append("\n\n").append(getString(R.string.instr_move_app_error, btnText)).toString(),
			btnText, getString(R.string.btn_cancel), null, new MyQuestionDlgFrg());
	}

	@Override
	public final boolean isAppSelectable(AppItem app) {
		// An app is offered only if its forceExternal flag equals moveToSd and isMoveBlocked is
		// false; e.g. in a move-to-SD batch, an app with forceExternal true passes the first test.
		return app.forceExternal == moveToSd && !isMoveBlocked(app);
	}

	/**
	 * Blocks an app that is in mDonePkgs and whose entry in mFailedPkgs is the empty string, not
	 * null. It must also still point the other way: curDest is the inverse of forceExternal, so
	 * moveToSd=true with forceExternal=true gives curDest=false and is blocked. Any app that
	 * passes isAppSelectable's first test meets that direction check.
	 */
	public final boolean isMoveBlocked(AppItem app) {
		final String pkgName = app.packageName;
		final boolean curDest = !app.forceExternal;
		if (mDonePkgs.contains(pkgName)) {
			final String error = mFailedPkgs == null ? null : (String)mFailedPkgs.get(pkgName);
			if (error != null && error.isEmpty() && moveToSd != curDest) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean shouldOpenDetails(AppItem app) {
		// For a move to phone without auto access, when the preference is on and the app has
		// permission flags, NotiWnd opens (request 10000) in place of the details page. Its last
		// argument is true when exactly one package is done.
		if (!isAutoAccessEnabled() && !moveToSd && PrefsWnd.isShowExpForXApp() && app.permissionFlags != 0) {
			startActivityForResult(NotiWnd.createIntent(this, app.packageName, app.label, app.permissionFlags, false, mDonePkgs.size() == 1), 10000);
			return false;
		}
		return true;
	}

	@Override
	public final String getAppLabel(AppItem app) {
		// Example: a selected app labelled "Maps" with non-zero permissionFlags is shown as "⊗
		// Maps [x]".
		String label = app.label;
		if (AppPrefs.isInSelectedPackages(app.packageName)) {
			label = StringUtils.concat("\u2297 ", label);
		}
		if (app.permissionFlags != 0) {
			label = StringUtils.concat(label, " [x]");
		}
		return label;
	}

	@Override
	public final String getAppPackage(AppItem app) {
		final boolean curDest = app.forceExternal;
		// The secondary text is the pending label while blocked, otherwise the target: the SD
		// label when forceExternal is false and the removable-volume label when it is true.
		if (isMoveBlocked(app)) {
			return labelPending;
		}
		return !curDest ? labelMoveToSd : labelMoveToPhone;
	}

	@Override
	public final boolean isForceStopMode() {
		return true;
	}

	@Override
	public final void onDialogCancel(String dlgTag) {
		// The batch's own dialogs ("cqt") are the base class's.
		super.onDialogCancel(dlgTag);
		// Cancelling the move-error dialog opens the about page on moving errors instead of just closing.
		if ("dlg_move_app_error".equals(dlgTag)) {
			AboutPolicy.startAboutActivity(this, 11, 4);
		}
	}

	@Override
	public final void onDialogDismissed(String dlgTag) {
	}
}
