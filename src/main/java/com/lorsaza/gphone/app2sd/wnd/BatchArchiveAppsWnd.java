/*
 * An activity that works through a batch of package names passed in its launching intent, in one
 * of two modes read from archiveMode. In archive mode only apps whose supportsExternal is false
 * can be selected, each row shows the app's total size above its summary label, and the action bar
 * subtitle totals the checked apps; in the other mode only apps with supportsExternal true can be
 * selected. onBatchReset stores the combined size of the selection in sizeBefore, and
 * onAppsChanged sets reportPending. reportSizeChange then compares that baseline with the sizes of
 * the finished packages and shows how much changed. sizeBefore, reportPending and the adapter's
 * busy flag survive activity recreation through the saved-state Bundle.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.MenuItem;

import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.LoadingListener;
import unnamed.FormatUtils;
import unnamed.LazyState;
import unnamed.AppItem;
import unnamed.AnalyticsTracker;
import androidx.loader.app.LoaderManager;
import androidx.appcompat.app.ActionBar;
import unnamed.BatchAppsWnd;
import unnamed.AppPrefs;
import kotlin.collections.CollectionsKt;
import unnamed.BatchArchiveInitializer;
import unnamed.AppSizeLoaderCallbacks;
import unnamed.InfoDialogFragment;
import unnamed.ComposeStates;
import unnamed.PackageSizeCache;
import unnamed.BillingObserver;
import unnamed.AppSizeTask;
import unnamed.AboutPolicy;
import unnamed.MainApplication;
import unnamed.Strings;
import unnamed.RequestRegistry;

public final class BatchArchiveAppsWnd extends BatchAppsWnd implements LoadingListener {
	public static final String TAG = BatchArchiveAppsWnd.class.getSimpleName();
	public static final String packageNamesKey;
	public static final String archivedKey;
	public static final String dataKey;
	public static final String pendingOpKey;
	public static final String sizeBeforeKey;
	public static final String reportPendingKey;

	static {
		// Each key is prefixed with the full class name, so keys with the same suffix in the
		// sibling batch windows, such as "pns", never collide with these.
		String pkgName = BatchArchiveAppsWnd.class.getName();
		packageNamesKey = pkgName + '.' + "pns";
		archivedKey = pkgName + '.' + "a";
		dataKey = pkgName + '.' + "cr";
		pendingOpKey = pkgName + '.' + "naa";
		sizeBeforeKey = pkgName + '.' + "tsbaa";
		reportPendingKey = pkgName + '.' + "sr";
	}

	/**
	 * Each LazyState wraps a BatchArchiveInitializer given this activity and a distinct byte
	 * selector from 0 to 3; the code reads archiveMode as a Boolean, callerComponent as a
	 * ComponentName and the two summaries as Strings.
	 */
	public final LazyState archiveMode = new LazyState(
			new BatchArchiveInitializer(this, (byte)0));
	public final LazyState callerComponent = new LazyState(
			new BatchArchiveInitializer(this, (byte)1));
	public final LazyState enabledSummary = new LazyState(
			new BatchArchiveInitializer(this, (byte)2));
	public final LazyState disabledSummary = new LazyState(
			new BatchArchiveInitializer(this, (byte)3));
	/**
	 * Combined size of the selection when the batch started; 0 means there is no baseline, and
	 * reportSizeChange then reports nothing.
	 */
	public long sizeBefore;
	/**
	 * Set by onAppsChanged and cleared by reportSizeChange, so each batch produces at most one
	 * size report.
	 */
	public boolean reportPending;

	/**
	 * Read once at construction and passed to every getTotalSize call, so all sizes in one window
	 * follow the same counting rule even if the preference changes later.
	 */
	public final boolean useSi;
	public final AppSizeLoaderCallbacks loaderCallbacks;
	public BatchArchiveAppsWnd() {
		useSi = AppPrefs.isCountExternalSize();
		loaderCallbacks = new AppSizeLoaderCallbacks(this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> pkgNames = getIntent().getStringArrayListExtra(packageNamesKey);
		// A missing or empty package list leaves nothing to process, so the activity finishes at
		// once.
		if ((null != pkgNames) && (!pkgNames.isEmpty())) {
			loadAppList(pkgNames, true, false, true, savedInstanceState);

			// The interstitial is shown only when the caller component matches one of these three
			// window classes.
			if ((AdInterstitialManager.Companion.
					isSubclassOf((ComponentName) callerComponent.getValue(), ShowAppsOfGroupsWnd.class)) ||
				(AdInterstitialManager.Companion.
					isSubclassOf((ComponentName) callerComponent.getValue(), ArchiveAppsWnd.class)) ||
				(AdInterstitialManager.Companion.
					isSubclassOf((ComponentName) callerComponent.getValue(), DashboardWnd.class))) {
				//show interstitial AD
				AdInterstitialManager adMgr = AdInterstitialManager.companion.GetInstance();
				adMgr.show(this);
			}

			LoaderManager loaderMgr = getSupportLoaderManager();
			// initLoader with an id that already has a loader reuses that loader and rebinds the
			// callbacks without restarting it, so a size load started before recreation still
			// reports here.
			if (null != loaderMgr.getLoader(PackageSizeCache.LOADER_ID)) {
				//reattach the callbacks to the size loader that is still running
				loaderMgr.initLoader(PackageSizeCache.LOADER_ID, null, loaderCallbacks);
			}

			if (null != savedInstanceState) {
				// If the adapter was busy when the state was saved, the adapter is refreshed so
				// the rows match the restored state.
				boolean changed = savedInstanceState.getBoolean(pendingOpKey, false);
				if (changed) {
					notifyAdapter();
				}
				sizeBefore = savedInstanceState.getLong(sizeBeforeKey, 0);
				reportPending = savedInstanceState.getBoolean(reportPendingKey, false);
			}

			AnalyticsTracker.trackScreen(this, "/BatchArchiveApps");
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
			AboutPolicy.startAboutActivity(this, 8, 4);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Runs only when GetResumeFragmentsCalledCount returns 1, so later resumes neither log nor
		// show the interstitial again.
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/BatchArchiveApps");
			AdInterstitialManager.Companion.showInterstitial(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(pendingOpKey, mAppAdapter.busy);
		outState.putLong(sizeBeforeKey, sizeBefore);
		outState.putBoolean(reportPendingKey, reportPending);
	}

	@Override
	public final void setupTitleAndIcon() {
		// The mode decides the title, the open-details flags (6 in archive mode, 7 otherwise) and
		// the FAB icon; only flag 7 also shows the info dialog.
		String title = getString(
				isArchiveMode() ? 2131886155 : 2131886913);
		mTool = title;
		mToolId = 1;
		this.mOpenDetailsFlags = isArchiveMode() ? 6 : 7;
		setTitle(title);
		setFabIcon(isArchiveMode() ? 2130969319 : 2130969324);
		if (mOpenDetailsFlags == 7) {
			InfoDialogFragment.show(this, title, getString(2131886911));
		}
	}

	public final boolean isArchiveMode() {
		return (Boolean) archiveMode.getValue();
	}

	@Override
	public final void onBatchReset() {
		showStatus(null);

		// Example: selected packages A, at 30, and B, which is missing from mAppInfoMap, give a
		// sizeBefore of 30, because a missing entry adds 0.
		sizeBefore = 0;
		for (String pkgName : mSelectPkgs) {
			AppItem appItem = (AppItem) mAppInfoMap.getOrDefault(pkgName, null);
			sizeBefore += ((null != appItem) ? appItem.getTotalSize(useSi) : 0);
		}
	}

	@Override
	public final void onAdVisibility(boolean visible) {
	}

	@Override
	public final void onAppsChanged() {
		// Marks a report as due before the adapter refresh, so the next reportSizeChange can show
		// the size difference.
		reportPending = true;
		this.notifyAdapter();
	}

	@Override
	public final boolean isAppSelectable(AppItem info) {
		// The two modes select complementary sets of apps.
		if (isArchiveMode()) {
			return !info.supportsExternal;
		} else {
			return info.supportsExternal;
		}
	}

	@Override
	public final String getAppPackage(AppItem appInfo) {
		String label;
		if (appInfo.supportsExternal) {
			label = (String) enabledSummary.getValue();
		} else {
			label = (String) disabledSummary.getValue();
		}

		// In archive mode the formatted size goes on its own line above the summary label.
		if (isArchiveMode()) {
			String size = FormatUtils.formatSize(2,
					appInfo.getTotalSize(useSi), false);
			label = size + "\n" + label;
		}
		return label;
	}

	@Override
	public final void reloadAppList() {
		//update size
		ArrayList<String> pkgNames = mAppNames;
		// Marks the listed packages dirty and requests fresh sizes through the shared cache, using
		// the same loaderCallbacks that onCreate reattaches.
		AppSizeTask.calcDirtyPackages(this, CollectionsKt.toSet(pkgNames));
		MainApplication instance = MainApplication.getInstance();
		PackageSizeCache sizeMgr = instance.sizeCache;
		sizeMgr.requestSizes(this,
				getSupportLoaderManager(), true,
				pkgNames, loaderCallbacks);
	}

	@Override
	public final void updateFabEnabled() {
		super.updateFabEnabled();
		if (isArchiveMode()) {
			ActionBar actionBar = getSupportActionBar();
			if (null != actionBar) {
				//show the total size of the checked apps as subtitle
				HashSet<String> checked = mSelectPkgs;
				int count = checked.size();
				long totalSize = 0;
				for (String pkgName : checked) {
					AppItem appItem = (AppItem) mAppInfoMap.getOrDefault(pkgName, null);
					if (null != appItem) {
						totalSize += appItem.getTotalSize(useSi);
					}
				}
				actionBar.setSubtitle(String.format(Strings.getLocale(), "%s (%d)",
						FormatUtils.formatSize(2, totalSize, false), count));
			}
		}
	}

	public final void reportSizeChange() {
		// The super calls run the base reload and refresh, not this class's reloadAppList
		// override, so no new size request is started here.
		super.reloadAppList();
		super.refreshAppListView();

		// Reports only when a change is pending and a positive baseline exists.
		if (reportPending && (sizeBefore > 0)) {
			long selectedNewSize = 0;
			for (String pkgName : mDonePkgs) {
				AppItem appItem = (AppItem) mAppInfoMap.getOrDefault(pkgName, null);
				selectedNewSize += ((null != appItem) ? appItem.getTotalSize(useSi) : 0);
			}

			// Example: sizeBefore 100 and finished packages now totalling 40 give a diff of 60,
			// which is shown; a diff of 0 or less clears the status line.
			long diff = sizeBefore - selectedNewSize;
			String sizeText = FormatUtils.formatSize(2, diff, false);
			ComposeStates.logMessage(this, sizeText + " increased after app archived");
			String status = (diff > 0) ? getString(2131886156, sizeText) : null;
			showStatus(status);
			// Both are reset so that a repeated call does not report the same batch again.
			sizeBefore = 0;
			reportPending = false;
		}
	}

	@Override
	public final boolean shouldOpenDetails(AppItem appItem) {
		// In archive mode a request with code 10000 is started for the package, and false tells
		// the caller not to open the details itself.
		if (isArchiveMode()) {
			RequestRegistry.startForResult(10000, this, appItem.packageName);
			return false;
		}
		return true;
	}
}
