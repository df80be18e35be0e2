/*
 * An activity that force-stops a batch of packages named in its launching intent, optionally
 * through an auto-access session created from ForceStopAcsSession. onAppAdded marks each app from
 * its ApplicationInfo stopped flag, and getAppPackage uses that mark to choose between two
 * menu-title labels. When onAppsChanged sees completed packages, it refreshes their cached sizes,
 * may post a background task, and broadcasts a finish intent limited to this app. The forceStopped
 * field, set in onAppsChanged and kept across recreation, makes finish return RESULT_OK to the
 * caller.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;

import unnamed.LoadingListener;
import unnamed.AppItem;
import unnamed.AnalyticsTracker;
import unnamed.ColorFactory;
import unnamed.BatchAppsWnd;
import unnamed.IntentExtras;
import unnamed.ForceStopAcsSession;
import unnamed.AppPrefs;
import unnamed.ConsentFragment;
import unnamed.BackgroundTask;
import unnamed.DialogState;
import unnamed.BaseDialogFragment;
import unnamed.BaseMainActivity;
import unnamed.AcsSession;
import unnamed.ComposeStates;
import unnamed.PackageSizeCache;
import unnamed.BillingObserver;
import unnamed.AboutPolicy;
import unnamed.LifecycleLauncher;
import unnamed.InAppReviewHelper;
import unnamed.PrefsStore;
import unnamed.PackageUtils;
import unnamed.IconCache;
import unnamed.MainApplication;
import unnamed.ActivityChecks;
import unnamed.ThemeUtil;
import unnamed.InterstitialInitTask;

public final class BatchForceStopAppsWnd extends BatchAppsWnd implements LoadingListener {
	public static final String TAG = BatchForceStopAppsWnd.class.getSimpleName();
	public static final String packageNamesKey;
	public static final String crKey;
	public static final String naaKey;
	public static final String dKey;

	static {
		String pkgName = BatchForceStopAppsWnd.class.getName();
		packageNamesKey = pkgName + '.' + "pns";
		crKey = pkgName + '.' + "cr";
		naaKey = pkgName + '.' + "naa";
		dKey = pkgName + '.' + "d";
	}

	/**
	 * Set by onAppsChanged and restored from dKey; finish reads it to choose the result.
	 */
	public boolean forceStopped;
	public String enabledLabel, disabledLabel;
	public ComponentName callerComponent;

	/**
	 * Without this, the caller gets the activity's default result, RESULT_CANCELED.
	 */
	@Override
	public final void finish() {
		if (forceStopped) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> pkgNames = getIntent().getStringArrayListExtra(packageNamesKey);
		if ((null != pkgNames) && (!pkgNames.isEmpty())) {
			String[] menuTitles = AppPrefs.getMenuTitles(this);
			// Indexes 6 and 7 require getMenuTitles to return at least eight entries.
			enabledLabel = menuTitles[6];
			disabledLabel = menuTitles[7];

			callerComponent = IntentExtras.getParcelable(getIntent(), crKey, ComponentName.class);
			loadAppList(pkgNames, true, false, true, savedInstanceState);
			// The interstitial is launched through LifecycleLauncher only when the caller
			// subclasses BaseMainActivity.
			if (AdInterstitialManager.Companion.
					isSubclassOf(callerComponent, BaseMainActivity.class)) {
				//show interstitial AD
				AdInterstitialManager adMgr = AdInterstitialManager.companion.GetInstance();
				LifecycleLauncher.launch(this, adMgr, new InterstitialInitTask(adMgr, this), false, false);
			}

			if (null != savedInstanceState) {
				boolean changed = savedInstanceState.getBoolean(naaKey, false);
				if (changed) {
					notifyAdapter();
				}
				forceStopped = savedInstanceState.getBoolean(dKey, false);
			} else {
				supportsAutoAccess();
				// The dialog is shown only in cache mode 0 and while the "ForceStopAppsMsgDlgFrg"
				// flag is off, which is the key the cfy dialog passes to showDialogMessage.
				if ((BatchAppsWnd.getClearCacheMode() == 0) &&
						(!DialogState.isFlagOn("ForceStopAppsMsgDlgFrg"))) {
					//show info dialog
					FragmentManager fragMgr = getSupportFragmentManager();
					// The tag lookup keeps a second copy from being added, and the isClosing check
					// skips a finishing activity.
					if (null == fragMgr.findFragmentByTag("com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd$cfy")) {
						if (!ActivityChecks.isClosing(this)) {
							ThemeUtil.showDialog(this, new cfy(), fragMgr,
									"com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd$cfy");
						}
					}
				}

				InAppReviewHelper.maybePromptReview(this, AppPrefs.getAppUseCount());
			}

			AnalyticsTracker.trackScreen(this, "/BatchForceStopApps");
		} else {
			finish();
		}
	}

	@Override
	public final void onDestroy() {
		BillingObserver.unregisterObserver(this);
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 2131297464) {
			AboutPolicy.startAboutActivity(this, 7, 4);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/BatchForceStopApps");
			AdInterstitialManager.Companion.showInterstitial(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(naaKey, mAppAdapter.busy);
		outState.putBoolean(dKey, forceStopped);
	}

	@Override
	public final void onCacheModeChanged(boolean on) {
		// Stores the toggle under the "freeze_app_1tap" preference key.
		PrefsStore.setBoolean(on, "freeze_app_1tap");
	}

	@Override
	public final void onAppAdded(AppItem info) {
		ApplicationInfo appInfo = PackageUtils.getApplicationInfoSafe(getPackageManager(), info.packageName,
				PackageUtils.highBitMask);
		// If no ApplicationInfo is found, the item keeps its previous appInfo and updatedSystem
		// values.
		if (null == appInfo) {
			return;
		}
		info.appInfo = appInfo;
		// updatedSystem is true when the FLAG_STOPPED bit is set, and getAppPackage then returns
		// disabledLabel.
		info.updatedSystem = (appInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
	}

	@Override
	public final void onAdVisibility(boolean visible) {
	}

	@Override
	public final void onAppsChanged() {
		this.notifyAdapter();

		// Set before the count check, so finish returns RESULT_OK after any change callback, even
		// one with no completed packages.
		forceStopped = true;
		int numOfFs = mDonePkgs.size();
		if (numOfFs > 0) {
			// The count status appears only in auto-access mode; for example, 3 finished packages
			// put "3" into the message.
			if (isAutoAccessEnabled()) {
				AutoAccessSrvc.isFastMode(this);
				String msg = getString(2131886448,
						String.valueOf(numOfFs));
				showStatus(msg);
			}

			MainApplication instance = MainApplication.getInstance();
			PackageSizeCache sizeMgr = instance.sizeCache;
			// Every listed package is refreshed, not only those in mDonePkgs.
			for (String pkgName : mAppNames) {
				sizeMgr.refreshPackage(this, pkgName);
			}

			if (!(mDirty)) {
				ColorFactory.post(this, new BackgroundTask(
						this, null, (byte)27));
			}

			Intent i = new Intent("com.lorsaza.gphone.app2sd.BatchForceStopAppsFinished");
			// setPackage limits delivery of the broadcast to receivers in this app.
			i.setPackage(getPackageName());
			IconCache.sendBroadcast(this, i);
		}
	}

	@Override
	public final String getAppPackage(AppItem appInfo) {
		// There is no fallback to the other label, so a null chosen label gives a null result.
		if (appInfo.updatedSystem) {
			if (null != disabledLabel) {
				return disabledLabel;
			}
		} else {
			if (null != enabledLabel) {
				return enabledLabel;
			}
		}
		return null;
	}

	@Override
	public final boolean supportsAutoAccess() {
		return true;
	}

	@Override
	public final AcsSession createAcsSession() {
		return (AcsSession) ConsentFragment.attachFragment(this, ForceStopAcsSession.class, true);
	}

	@Override
	public final void onAppStarted(String appName) {
		if (AutoAccessSrvc.debugMode) {
			ComposeStates.logMessage(this, "acs: start to force stop ".concat(appName));
		}
	}

	/**
	 * A dialog that cannot be cancelled and has a single OK button with no listener, which just
	 * dismisses it; it passes "ForceStopAppsMsgDlgFrg" to showDialogMessage, the key that onCreate
	 * checks before showing it.
	 */
	public static final class cfy extends BaseDialogFragment {
		public static final int DEFAULT_ID = 0;

		public cfy() {
			setCancelable(false);
			cancelable = false;
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			Context ctx = getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
					.setPositiveButton(android.R.string.ok, null);
			String msg = getString(2131886447);
			showDialogMessage(ctx, "ForceStopAppsMsgDlgFrg", builder, msg, savedInstanceState);
			return builder.create();
		}
	}
}
