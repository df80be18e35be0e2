/*
 * Runs a batch screen for uninstalling a list of packages, showing each app's total size and the
 * selected total in the action bar. onCreate reads the list, records the size mode from AppPrefs,
 * and shows an interstitial for callers that subclass ShowAppsOfGroupsWnd or DashboardWnd.
 * reloadAppList removes packages that are no longer installed. Opening an app files a request with
 * RequestRegistry instead of letting the base class open details.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import androidx.appcompat.app.ActionBar;
import unnamed.AnalyticsTracker;
import unnamed.AppItem;
import unnamed.AppPrefs;
import unnamed.BatchAppsWnd;
import unnamed.BillingObserver;
import unnamed.DbWaitBlock;
import unnamed.FormatUtils;
import unnamed.LazyState;
import unnamed.LoadingListener;
import unnamed.PackageUtils;
import unnamed.RequestRegistry;
import unnamed.Strings;

public final class BatchUninstallAppsWnd extends BatchAppsWnd implements LoadingListener {

	public static final String packageNamesKey, callerKey, stateKey;

	/**
	 * The caller component is read lazily through a DbWaitBlock and cast to ComponentName when
	 * onCreate checks for an interstitial.
	 */
	public final LazyState callerComponent;
	/**
	 * Passed to getTotalSize for both each row's size and the title total.
	 */
	public boolean useRootMode;

	static {
		packageNamesKey = BatchUninstallAppsWnd.class.getName() + ".pns";
		callerKey = BatchUninstallAppsWnd.class.getName() + ".cr";
		stateKey = BatchUninstallAppsWnd.class.getName() + ".naa";
	}

	public BatchUninstallAppsWnd() {
		super();
		callerComponent = new LazyState(new DbWaitBlock(this, (byte) 15));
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
		// Read again in onResumeFragments, so a preference changed on another screen applies when
		// this one returns.
		useRootMode = AppPrefs.isCountExternalSize();
		loadAppList(pkgNames, false, false, true, savedInstanceState);
		if (AdInterstitialManager.Companion.isSubclassOf((ComponentName)callerComponent.getValue(), ShowAppsOfGroupsWnd.class)
			|| AdInterstitialManager.Companion.isSubclassOf((ComponentName)callerComponent.getValue(), DashboardWnd.class))
		{
			AdInterstitialManager.GetInstance().showInterstitial(this);
		}
		if (savedInstanceState != null) {
			if (savedInstanceState.getBoolean(stateKey, false)) {
				notifyAdapter();
			}
		}
		AnalyticsTracker.trackScreen(this, "/BatchUninstallApps");
	}

	@Override
	public final void onDestroy() {
		BillingObserver.release(this);
		super.onDestroy();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		useRootMode = AppPrefs.isCountExternalSize();
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/BatchUninstallApps");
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
		mTool = getString(R.string.item_uninstall);
		mToolId = 1;
		mOpenDetailsFlags = 1;
		setTitle(mTool);
		setFabIcon(2130969325); // attr resource id
	}

	@Override
	public final void reloadAppList() {
		final PackageManager pm = getPackageManager();
		final LinkedHashSet<String> removedPns = new LinkedHashSet<>();
		// Uses the iterator's remove so apps can be dropped from mApps while looping over it.
		for (final Iterator<AppItem> it = mApps.iterator(); it.hasNext();) {
			AppItem app = it.next();
			final String pkgName = app.packageName;
			// A null ApplicationInfo means the package is no longer installed, for example after
			// an uninstall in this batch.
			if (PackageUtils.getApplicationInfoSafe(pm, pkgName, PackageUtils.QUERY_FLAGS) == null) {
				it.remove();
				removedPns.add(pkgName);
			}
		}
		// Package names removed from mApps also leave mAppNames, so the two lists stay in step.
		if (removedPns.size() > 0) { // forget packages that can no longer be found
			mAppNames.removeAll(removedPns);
		}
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
		// Each row's secondary text is the app's formatted total size, in place of a package name.
		return FormatUtils.formatSize(2, app.getTotalSize(useRootMode), false);
	}

	@Override
	public final void updateFabEnabled() {
		super.updateFabEnabled();
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			long total = 0;
			// Sums only apps that are both listed and selected, but the count in brackets is
			// mSelectPkgs.size(). For example, two selected apps of 10 MB and 5 MB give the
			// formatted 15 MB followed by "(2)".
			for (AppItem appItem: mApps) {
				if (mSelectPkgs.contains(appItem.packageName)) {
					total += appItem.getTotalSize(useRootMode);
				}
			}
			final String sizeStr = FormatUtils.formatSize(2, total, false);
			actionBar.setTitle(String.format(Strings.getLocale(), "%s (%d)", sizeStr, mSelectPkgs.size()));
		}
	}

	@Override
	public final boolean supportsAutoAccess() {
		return false;
	}

	@Override
	public final boolean shouldOpenDetails(AppItem app) {
		// Registers request 10000 with the package name and returns false, so the base class does
		// not open its own details page.
		RequestRegistry.request(10000, this, app.packageName);
		return false;
	}
}
