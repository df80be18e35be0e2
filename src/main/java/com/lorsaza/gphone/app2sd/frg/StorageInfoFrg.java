/*
 * Displays internal storage and up to two external volumes as circle previews with free, used and
 * cache sizes, plus the last update time. updateViews drives each redraw: bindCircles reloads the
 * StorageStats fields and shows or hides each volume panel, then bindSizeTexts reads those same
 * fields, so that order matters. Redraws happen when the view is created, on every resume, and
 * when a status broadcast with code 1 or 2 arrives. The receiver is built in onCreateView,
 * registered in onStart and unregistered in onStop, so it only fires while the fragment is
 * started.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.app2sd.base.MyBaseFrg;
import com.lorsaza.gphone.app2sd.widget.circle.PreviewView;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.text.DateFormat;
import java.util.Locale;

import unnamed.AppRes;
import unnamed.FragmentUtil;
import unnamed.SdCardUtil;
import unnamed.SizeFormat;
import unnamed.StartupHelper;
import unnamed.StorageStats;
import unnamed.ViewUtils;

public class StorageInfoFrg extends MyBaseFrg {
	/**
	 * Argument key derived from the class name; show() always sets it to true, which strips the
	 * view's left and right padding.
	 */
	private static final String argNoPadding = StorageInfoFrg.class.getName()
			+ ".rlrp";

	/**
	 * Adds the fragment into container id only when no fragment already carries tag, so repeated
	 * calls reuse the existing one; the cast assumes any fragment found under tag is a
	 * StorageInfoFrg.
	 */
	public static StorageInfoFrg show(final FragmentActivity activity,
			final int id, final String tag) {
		final FragmentManager fm = activity.getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag(tag);
		if (null == fragment) {
			fragment = new StorageInfoFrg();
			final Bundle args = new Bundle();
			args.putBoolean(argNoPadding, true);
			fragment.setArguments(args);
			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(id, fragment, tag);
			FragmentUtil.commit(activity, ft);
		}
		return (StorageInfoFrg) fragment;
	}

	/**
	 * Rebuilt on each updateViews call; the two external fields are null whenever their panel is
	 * hidden, and later code tests them for that.
	 */
	private StorageStats internalStorage;
	private StorageStats externalStorage;
	private StorageStats externalStorage2;
	private BroadcastReceiver updateReceiver;

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(
				AppRes.LayoutRes.storage_info_frg, container, false);
		boolean noPadding = false;
		if (getArguments() != null) {
			noPadding = getArguments().getBoolean(
					argNoPadding, false);
		}
		// Only horizontal padding is cleared; the top and bottom padding from the layout are kept.
		if (noPadding) {
			view.setPadding(0, view.getPaddingTop(), 0,
					view.getPaddingBottom());
		}

		final FragmentActivity activity = getActivity();
		// 更新视图中的尺寸信息
		updateViews(view);

		final boolean noNeedExtCache = PrefWnd.isStorageEmulated();
		// The external cache notice is shown only when a first external volume was found with a
		// positive cache size and PrefWnd does not report emulated storage.
		if (null != externalStorage && externalStorage.cacheSize > 0
				&& !noNeedExtCache) {
			view.findViewById(
					AppRes.IdRes.sys_not_clear_ext_cache)
					.setVisibility(View.VISIBLE);
		}

		final long updateTime = StartupHelper.getLastUpdateTime(activity);
		final StringBuilder sb = new StringBuilder(32);
		final Context resourceContext = getResourceContext();
		final Resources res = resourceContext.getResources();
		sb.append(res.getString(AppRes.StringRes.last_update));
		// A zero or negative time prints a placeholder; otherwise it is formatted in the default
		// locale as a medium date with a short time.
		if (updateTime <= 0) {
			sb.append("---");
		} else {
			final DateFormat df = DateFormat
					.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.SHORT);
			sb.append(df.format(updateTime));
		}
		((TextView) ViewUtils.findView(view,
				AppRes.IdRes.date)).setText(sb);

		// 监听刷新状态事件
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				final String action = intent.getAction();
				if (null == action) {
					return;
				}

				// Must match the action added to the filter in onStart, or the refresh never
				// fires.
				if (action.equals("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")) {
					final int key = intent.getIntExtra("su",
							0);
					// A missing extra reads as 0 and is ignored; only codes 1 and 2 redraw the
					// sizes.
					final boolean need = (key == 2) || (key == 1);
					if (need) {
						refresh();
					}
				}
			}
		};
		return view;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Registered on every start, since onStop unregisters it.
		final IntentFilter filter = new IntentFilter();
		filter.addAction("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");
		getActivity().registerReceiver(updateReceiver, filter);
	}

	@Override
	public final void onStop() {
		if (null != updateReceiver) {
			getActivity().unregisterReceiver(updateReceiver);
		}
		super.onStop();
	}

	@Override
	public final void onResume() {
		super.onResume();
		//更新视图中的尺寸信息
		refresh();
	}

	private void refresh() {
		// getView() is null before onCreateView and after the view is destroyed; the refresh is
		// then skipped.
		if (null != getView()) {
			updateViews(getView());
		}
	}

	private void updateViews(final View view) {
		final FragmentActivity activity = getActivity();
		bindCircles(activity, view);
		bindSizeTexts(view);
	}

	private void bindCircles(final Context context, final View view) {
		final String total = context
				.getString(AppRes.StringRes.total_title);
		// The internal stats object also resolves where each volume sits in pathArr, giving
		// indices for storage types 0, 1 and 2; a negative index hides that external panel.
		internalStorage = StorageStats.create(context,
				0);
		final String[] pathArr = internalStorage.getPaths(context);
		final int phoneStorageInfoIdx = internalStorage.getStorageIndex(context, 0);
		final int sdCardStorageInfoIdx = internalStorage.getStorageIndex(context,
				1);
		final int sdCard2StorageInfoIdx = internalStorage.getStorageIndex(context,
				2);
		// All three objects get style 99, the shared total title and the storageType matching
		// their getStorageIndex argument before load() is called.
		internalStorage.style = 99;
		internalStorage.storageType = 0;
		internalStorage.title = total;
		internalStorage.load(context);
		final PreviewView phoneView = (PreviewView) ViewUtils
				.findView(view,
						AppRes.IdRes.internal_circle);
		phoneView.setStorage(internalStorage);
		phoneView.autoSize = false;
		final TextView pathView1 = (TextView) ViewUtils.findView(view, AppRes.IdRes.internal_path);
		pathView1.setText(pathArr[phoneStorageInfoIdx]);

		// The first external panel needs both an available SD card and a path index; the second
		// only needs its index.
		if (SdCardUtil.isAvailable() && sdCardStorageInfoIdx >= 0) {
			externalStorage = StorageStats.create(context, 0);
			externalStorage.style = 99;
			externalStorage.storageType = 1;
			externalStorage.title = total;
			externalStorage.load(context);
			final PreviewView sdCardView = (PreviewView) ViewUtils.findView(
					view, AppRes.IdRes.external_circle);
			sdCardView.setStorage(externalStorage);
			sdCardView.autoSize = false;
			final TextView pathView2 = (TextView) ViewUtils.findView(view,
					AppRes.IdRes.external_path);
			pathView2.setText(pathArr[sdCardStorageInfoIdx]);

			ViewUtils.findView(view,
					AppRes.IdRes.external_circle_panel)
					.setVisibility(View.VISIBLE);
		} else {
			// Clearing the field makes bindSizeTexts hide the matching size texts, so stats from
			// an earlier refresh are not shown.
			externalStorage = null;
			ViewUtils.findView(view,
					AppRes.IdRes.external_circle_panel)
					.setVisibility(View.GONE);
		}

		if (sdCard2StorageInfoIdx >= 0) {
			externalStorage2 = StorageStats.create(context, 0);
			externalStorage2.style = 99;
			externalStorage2.storageType = 2;
			externalStorage2.title = total;
			externalStorage2.load(context);
			final PreviewView sdCardView2 = (PreviewView) ViewUtils.findView(
					view, AppRes.IdRes.external2_circle);
			sdCardView2.setStorage(externalStorage2);
			sdCardView2.autoSize = false;
			final TextView pathView3 = (TextView) ViewUtils.findView(view,
					AppRes.IdRes.external2_path);
			pathView3.setText(pathArr[sdCard2StorageInfoIdx]);

			ViewUtils.findView(view,
					AppRes.IdRes.external2_circle_panel)
					.setVisibility(View.VISIBLE);
		} else {
			externalStorage2 = null;
			ViewUtils.findView(view,
					AppRes.IdRes.external2_circle_panel)
					.setVisibility(View.GONE);
		}
	}

	private void bindSizeTexts(final View view) {
		// While StartupHelper reports an update in progress, each cache line shows a wait text;
		// free and used sizes are still printed.
		final boolean waiting = StartupHelper.isUpdating();
		final long internalTotal = internalStorage.totalSize;
		setSizeText((TextView) ViewUtils.findView(view, AppRes.IdRes.internal_free_size),
				internalStorage.freeSize, internalTotal);
		setSizeText((TextView) ViewUtils.findView(view, AppRes.IdRes.internal_used_size),
				internalStorage.usedSize, internalTotal);
		final TextView internalCacheView = (TextView) ViewUtils.findView(view, AppRes.IdRes.internal_cache_size);
		if (waiting) {
			internalCacheView.setText(AppRes.StringRes.bl_wait);
		} else {
			setSizeText(internalCacheView,
					internalStorage.cacheSize, internalTotal);
		}

		final TextView externalFreeView = (TextView) ViewUtils.findView(view,
				AppRes.IdRes.external_free_size);
		final TextView externalUsedView = (TextView) ViewUtils.findView(view,
				AppRes.IdRes.external_used_size);
		final TextView externalCacheView = (TextView) ViewUtils.findView(view,
				AppRes.IdRes.external_cache_size);
		// The size texts follow the panel visibility chosen in bindCircles through this null
		// check.
		if (null != externalStorage) {
			final long externalTotal = externalStorage.totalSize;
			setSizeText(externalFreeView,
					externalStorage.freeSize, externalTotal);
			setSizeText(externalUsedView,
					externalStorage.usedSize, externalTotal);

			if (waiting) {
				externalCacheView.setText(AppRes.StringRes.bl_wait);
			} else {
				setSizeText(externalCacheView,
						externalStorage.cacheSize, externalTotal);
			}

			externalFreeView.setVisibility(View.VISIBLE);
			externalUsedView.setVisibility(View.VISIBLE);
			externalCacheView.setVisibility(View.VISIBLE);
		} else {
			externalFreeView.setVisibility(View.GONE);
			externalUsedView.setVisibility(View.GONE);
			externalCacheView.setVisibility(View.GONE);
		}

		final TextView external2FreeView = (TextView) ViewUtils.findView(view,
				AppRes.IdRes.external2_free_size);
		final TextView external2UsedView = (TextView) ViewUtils.findView(view,
				AppRes.IdRes.external2_used_size);
		final TextView external2CacheView = (TextView) ViewUtils.findView(view,
				AppRes.IdRes.external2_cache_size);
		// Same pattern for the second external volume, keyed on externalStorage2.
		if (null != externalStorage2) {
			final long externalTotal = externalStorage2.totalSize;
			setSizeText(external2FreeView,
					externalStorage2.freeSize, externalTotal);
			setSizeText(external2UsedView,
					externalStorage2.usedSize, externalTotal);

			if (waiting) {
				external2CacheView.setText(AppRes.StringRes.bl_wait);
			} else {
				setSizeText(external2CacheView,
						externalStorage2.cacheSize, externalTotal);
			}

			external2FreeView.setVisibility(View.VISIBLE);
			external2UsedView.setVisibility(View.VISIBLE);
			external2CacheView.setVisibility(View.VISIBLE);
		} else {
			external2FreeView.setVisibility(View.GONE);
			external2UsedView.setVisibility(View.GONE);
			external2CacheView.setVisibility(View.GONE);
		}
	}

	/**
	 * Negative sizes mean not available; a zero total or zero current size prints the size alone,
	 * which also avoids dividing by zero; otherwise the share is rounded half up, e.g. 3 GB of 8
	 * GB gives 37.5 + 0.5 = 38, shown as size (38%).
	 */
	private static void setSizeText(final TextView docView, final long curSize,
			final long totalSize) {
		if (totalSize < 0 || curSize < 0) {
			docView.setText(docView.getContext().getString(AppRes.StringRes.not_available));
		} else if (totalSize == 0 || curSize == 0) {
			docView.setText(String.format("%s",
					SizeFormat.formatSize(curSize, 1, false)));
		} else {
			final int avilPercent = (int) (curSize * 100.0f / totalSize + 0.5f);
			// Locale.US keeps the percent digits in ASCII whatever the device locale.
			docView.setText(String.format(Locale.US, "%s (%d%%)",
					SizeFormat.formatSize(curSize, 1, false),
					avilPercent));
		}
	}
}
