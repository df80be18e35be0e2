/*
 * An activity for hiding a batch of packages named in its launching intent, with two variants
 * chosen by the Boolean from archiveMode that set the title, the open-details flags (2 or 3) and
 * the description in the info dialog. Every app can be selected, auto-access is off, and the
 * reset, cache-mode and ad-visibility hooks do nothing. Only the adapter's busy flag is saved
 * across recreation, and an interstitial is shown when the caller matches one of three window
 * classes.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.MenuItem;

import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;

import unnamed.LoadingListener;
import unnamed.LazyState;
import unnamed.AppItem;
import unnamed.AnalyticsTracker;
import unnamed.BatchAppsWnd;
import unnamed.InfoDialogFragment;
import unnamed.BillingObserver;
import unnamed.BatchHideInitializer;
import unnamed.AboutPolicy;

public final class BatchHideAppsWnd extends BatchAppsWnd implements LoadingListener {
	public static final String TAG = BatchHideAppsWnd.class.getSimpleName();
	public static final String packageNamesKey;
	public static final String hKey;
	public static final String crKey;
	public static final String naaKey;
	/**
	 * Built in the constructor from BatchHideInitializer selectors 0 and 1, and read as a Boolean
	 * and a ComponentName.
	 */
	public final LazyState archiveMode;
	public final LazyState callerComponent;

	public BatchHideAppsWnd() {
		archiveMode = new LazyState(
				new BatchHideInitializer(this, (byte)0));
		callerComponent = new LazyState(
				new BatchHideInitializer(this, (byte)1));
	}

	static {
		// Keys are prefixed with the full class name so they stay apart from the same suffixes in
		// the other batch windows.
		String pkgName = BatchHideAppsWnd.class.getName();
		packageNamesKey = pkgName + '.' + "pns";
		hKey = pkgName + '.' + "h";
		crKey = pkgName + '.' + "cr";
		naaKey = pkgName + '.' + "naa";
	}

	// The same extras under the names BatchHideAppsExtractor reads them by.
	public static final String EXTRA_HIDE_HANDLE = hKey;
	public static final String EXTRA_COMPONENT = crKey;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> pkgNames = getIntent().getStringArrayListExtra(packageNamesKey);
		// A missing or empty package list finishes the activity at once.
		if ((null != pkgNames) && (!pkgNames.isEmpty())) {
			loadAppList(pkgNames, true, false, true, savedInstanceState);

			if ((AdInterstitialManager.Companion.
					isSubclassOf((ComponentName) callerComponent.getValue(), ShowAppsOfGroupsWnd.class)) ||
				(AdInterstitialManager.Companion.
					isSubclassOf((ComponentName) callerComponent.getValue(), HideAppsWnd.class)) ||
				(AdInterstitialManager.Companion.
					isSubclassOf((ComponentName) callerComponent.getValue(), DashboardWnd.class))) {
				//show interstitial AD
				AdInterstitialManager adMgr = AdInterstitialManager.companion.GetInstance();
				adMgr.show(this);
			}

			if (null != savedInstanceState) {
				// A busy adapter at save time is refreshed after recreation.
				boolean changed = savedInstanceState.getBoolean(naaKey, false);
				if (changed) {
					notifyAdapter();
				}
			}

			AnalyticsTracker.trackScreen(this, "/BatchHideApps");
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
			AboutPolicy.startAboutActivity(this, 6, 4);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/BatchHideApps");
			AdInterstitialManager.Companion.showInterstitial(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(naaKey, mAppAdapter.busy);
	}

	@Override
	public final void setupTitleAndIcon() {
		String title = getString(
				(Boolean) archiveMode.getValue() ? 2131886459 : 2131887000);
		mTool = title;
		mToolId = 1;
		// Flag 2 marks the archiveMode variant, and the description below is chosen from that
		// flag.
		this.mOpenDetailsFlags = (Boolean) archiveMode.getValue() ? 2 : 3;
		setTitle(title);
		setFabIcon(2130969325);
		String desc = getString(mOpenDetailsFlags == 2 ?
				2131886460 : 2131886999);
		// Unlike the archive window, the info dialog is shown on every call in both variants.
		InfoDialogFragment.show(this, title, desc);
	}

	@Override
	public final void onCacheModeChanged(boolean on) {
	}

	@Override
	public final void onAdVisibility(boolean visible) {
	}

	@Override
	public final void onBatchReset() {
	}

	@Override
	public final boolean isAppSelectable(AppItem info) {
		return true;
	}

	@Override
	public final boolean supportsAutoAccess() {
		return false;
	}

	@Override
	public final void onAppStarted(String appName) {
	}

	@Override
	public final boolean shouldOpenDetails(AppItem appItem) {
		return true;
	}
}
