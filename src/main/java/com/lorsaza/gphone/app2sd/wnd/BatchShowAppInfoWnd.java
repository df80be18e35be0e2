/*
 * Runs a batch screen that lists the given packages and opens each one's app-info page. onCreate
 * reads the package list and the optional caller component from Intent extras and closes the
 * screen when the list is null or empty. An interstitial is shown only for callers that subclass
 * ShowAppsOfGroupsWnd. Every app is selectable and always opens details, with its package name
 * shown as the row's secondary text.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.ComponentName;
import android.os.Bundle;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.AppItem;
import unnamed.BatchAppsWnd;
import unnamed.BillingObserver;
import unnamed.IntentExtras;
import unnamed.LoadingListener;

/**
 * Its extra keys use the same suffixes as the move window, but the class name in front keeps them
 * distinct.
 */
public final class BatchShowAppInfoWnd extends BatchAppsWnd implements LoadingListener {
	public static final String TAG = BatchShowAppInfoWnd.class.getSimpleName();

	public static final String packageNamesKey, callerKey, stateKey;

	public ComponentName callerComponent;

	static {
		packageNamesKey = BatchShowAppInfoWnd.class.getName() + ".pns";
		callerKey = BatchShowAppInfoWnd.class.getName() + ".cr";
		stateKey = BatchShowAppInfoWnd.class.getName() + ".naa";
	}

	@Override
	public final void onAppsChanged() {
		notifyAdapter();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<String> pkgNames = getIntent().getStringArrayListExtra(packageNamesKey);
		if (pkgNames == null || pkgNames.isEmpty()) {
			finish();
			return;
		}
		callerComponent = IntentExtras.getExtra(getIntent(), callerKey, ComponentName.class);
		// Loads before the interstitial check and the restore step, so notifyAdapter acts on the
		// loaded list.
		loadAppList(pkgNames, true, false, false, savedInstanceState);
		if (AdInterstitialManager.Companion.isSubclassOf(callerComponent, ShowAppsOfGroupsWnd.class)) {
			AdInterstitialManager.GetInstance().showInterstitial(this);
		}
		if (savedInstanceState != null) {
			// The adapter's busy flag, saved in onSaveInstanceState, decides whether a restored
			// screen re-notifies it.
			if (savedInstanceState.getBoolean(stateKey, false)) {
				notifyAdapter();
			}
		}
		AnalyticsTracker.trackScreen(this, "/BatchShowAppInfo");
	}

	@Override
	public final void onDestroy() {
		BillingObserver.release(this);
		super.onDestroy();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Ad logging runs once per activity instance, on the first resume only.
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/BatchShowAppInfo");
			AdInterstitialManager.Companion.onActivityResumed(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(stateKey, mAppAdapter.busy);
	}

	@Override
	public final void onAppStarted(String pkgName) {
	}

	@Override
	public final void onBatchReset() {
	}

	@Override
	public final void setupTitleAndIcon() {
		mTool = getString(R.string.btn_show_app_info);
		// Unlike the move window, this tool's id does not depend on a direction, and
		// details-opening flag 1 is set.
		mToolId = 1;
		mOpenDetailsFlags = 1;
		setTitle(R.string.btn_show_app_info);
		setFabIcon(2130969325); // attr resource id
	}

	@Override
	public final void onAdVisibility(boolean visible) {
	}

	@Override
	public final void onCacheModeChanged(boolean on) {
	}

	@Override
	public final boolean isAppSelectable(AppItem app) {
		return true;
	}

	@Override
	public final String getAppPackage(AppItem app) {
		// The package name fills the row's secondary line, where the other batch windows show a
		// target or a size.
		return app.packageName;
	}

	@Override
	public final boolean supportsAutoAccess() {
		return false;
	}

	@Override
	public final boolean shouldOpenDetails(AppItem app) {
		return true;
	}
}
