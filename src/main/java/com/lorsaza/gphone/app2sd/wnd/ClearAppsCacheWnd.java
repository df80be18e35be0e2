/*
 * Opens a screen that clears the caches of a given set of apps, and starts that screen from other
 * screens. The static entry points turn a PackageSizeCache's items into two arrays, one of package
 * names and one of byte sizes with matching indices. They put these in intent extras and start the
 * activity for a result. onCreate reads the extras back into a SizeStore and hands it to the base
 * screen along with any saved state. The adapter's busy flag is saved with instance state so that
 * onCreate can call refreshAdapter again after the screen is recreated.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdFragmentBase;
import unnamed.AnalyticsTracker;
import unnamed.AppItem;
import unnamed.AppPrefs;
import unnamed.BillingObserver;
import unnamed.ClearCacheWnd;
import unnamed.InterstitialInitTask;
import unnamed.LifecycleLauncher;
import unnamed.LoadingListener;
import unnamed.PackageSizeCache;
import unnamed.SizeStore;
import unnamed.ToastUtil;
import unnamed.TypedHolder3;

public final class ClearAppsCacheWnd extends ClearCacheWnd implements LoadingListener {
	public static final String EXTRA_AUTO_ACCESS = ClearAppsCacheWnd.class.getName() + ".aosa";
	public static final String EXTRA_CACHE_SIZES = ClearAppsCacheWnd.class.getName() + ".css";
	public static final String EXTRA_PKG_NAMES = ClearAppsCacheWnd.class.getName() + ".pns";
	public static final String EXTRA_TITLE = ClearAppsCacheWnd.class.getName() + ".wt";
	public static final String EXTRA_SAVED_AUTO_ACCESS = ClearAppsCacheWnd.class.getName() + ".naa";

	/**
	 * With all false, only packages whose size, as computed by getSize(true, external-cache
	 * preference), is above zero are picked. If no package qualifies, a load is started with a
	 * TypedHolder3 of code 5, and the wait toast shows only when startLoading returns true.
	 */
	public static void clearCachesFor(FragmentActivity host, PackageSizeCache cache, boolean all) {
		Set<String> pkgs;
		if (all) {
			pkgs = new HashSet<>(((ConcurrentHashMap<String, AppItem>) cache.packages).keySet());
		} else {
			pkgs = new HashSet<>();
			final boolean hasObbOffset = AppPrefs.isExternalCacheIncluded();
			for (AppItem item : ((ConcurrentHashMap<String, AppItem>) cache.packages).values()) {
				if (null != item && item.getSize(true, hasObbOffset) > 0) {
					pkgs.add(item.packageName);
				}
			}
		}
		if (pkgs.isEmpty()) {
			if (cache.startLoading(host, new TypedHolder3(cache, host, (byte) 5))) {
				ToastUtil.show(host, R.string.wait_loading, Toast.LENGTH_LONG);
			}
		} else {
			// The picked set goes on with clear true, no title and request code -1.
			startWithCacheSizes(host, null, cache, pkgs, true, null, -1);
		}
	}

	/**
	 * Packages that are missing from the cache get a size of 0, so both arrays keep the same
	 * length and index. For example, names {a, b} with only a cached give sizes {sizeA, 0}.
	 */
	public static void startWithCacheSizes(FragmentActivity host, Fragment fragment, PackageSizeCache cache, Collection<String> pkgs,
										   boolean clear, String title, int requestCode) {
		final boolean usePublicSize = AppPrefs.isPublicSizeUsed();
		final boolean hasObbOffset = AppPrefs.isExternalCacheIncluded();
		String[] pkgArray = new String[pkgs.size()];
		long[] sizeArray = new long[pkgArray.length];
		int i = 0;
		for (String name : pkgs) {
			pkgArray[i] = name;
			final AppItem item = cache.getCachedItem(name);
			if (null != item) {
				sizeArray[i] = item.getSize(usePublicSize, hasObbOffset);
			} else {
				sizeArray[i] = 0;
			}
			++i;
		}
		// A given fragment takes precedence over the host, so the result is delivered to that
		// fragment.
		startForResult(null != fragment ? fragment : host, pkgArray, sizeArray, clear, title, requestCode);
	}

	public static void startForResult(Object fragmentOrActivity, String[] pkgNames, long[] appSizeBytes, boolean autoAccess,
			String title, int requestCode) {
		// If the array lengths differ, or the target is neither an Activity nor a Fragment,
		// nothing is started and nothing is reported.
		if (pkgNames.length != appSizeBytes.length) {
			return;
		}

		Activity activity;
		if (fragmentOrActivity instanceof Activity) {
			activity = (Activity) fragmentOrActivity;
		} else if (fragmentOrActivity instanceof Fragment) {
			activity = ((Fragment) fragmentOrActivity).requireActivity();
		} else {
			return;
		}

		Intent intent = new Intent(activity, ClearAppsCacheWnd.class);
		intent.putExtra(EXTRA_PKG_NAMES, pkgNames);
		intent.putExtra(EXTRA_CACHE_SIZES, appSizeBytes);
		intent.putExtra(EXTRA_AUTO_ACCESS, autoAccess);
		intent.putExtra(EXTRA_TITLE, title);
		// Fragments start the activity themselves so that the result reaches the fragment's own
		// onActivityResult.
		if (fragmentOrActivity instanceof Fragment) {
			((Fragment) fragmentOrActivity).startActivityForResult(intent, requestCode, null);
		} else {
			activity.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void afterClear() {
		// Starts the clear process and refreshes the list before the base class finishes its own
		// afterClear work.
		launchClearProcess();
		refreshAdapter();
		super.afterClear();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String title = intent.getStringExtra(EXTRA_TITLE);
		if (null != title) {
			setTitle(title);
		}

		String[] pkgNames = intent.getStringArrayExtra(EXTRA_PKG_NAMES);
		long[] cacheSizes = intent.getLongArrayExtra(EXTRA_CACHE_SIZES);
		// Auto-access defaults to true when the extra is absent.
		useFastPath = intent.getBooleanExtra(EXTRA_AUTO_ACCESS, true);
		final SizeStore cacheStorage = new SizeStore(null);
		// A missing names extra gives an empty store. The loop indexes cacheSizes by pkgNames,
		// which relies on startForResult having rejected arrays of unequal length.
		final int count = (null == pkgNames) ? 0 : pkgNames.length;
		for (int i = 0; i < count; ++i) {
			cacheStorage.put(cacheSizes[i], pkgNames[i]);
		}
		restoreContent(cacheStorage, savedInstanceState);

		AdInterstitialManager manager = AdInterstitialManager.GetInstance();
		LifecycleLauncher.launch(this, manager, new InterstitialInitTask(manager, this), false, false);
		// If the list's ad was asked for when the state was saved, it is asked for again after
		// restoring.
		if (null != savedInstanceState) {
			if (savedInstanceState.getBoolean(EXTRA_SAVED_AUTO_ACCESS, false)) {
				refreshAdapter();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters from billing updates before the base class tears down.
		BillingObserver.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onAdVisibility(boolean visible) {
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		// Logs the ad event and shows the interstitial only on the first resume, not on later
		// resumes.
		if (GetResumeFragmentsCalledCount() == 1) {
			logAdEvent("/Ad/ClearAppsCache");
			AdInterstitialManager.Companion.showInterstitial(this);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written here and read back in onCreate to decide whether to call refreshAdapter again.
		final boolean autoAccessState = appAdapter.busy;
		outState.putBoolean(EXTRA_SAVED_AUTO_ACCESS, autoAccessState);
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsTracker.getInstance().activityStop();
	}
}
