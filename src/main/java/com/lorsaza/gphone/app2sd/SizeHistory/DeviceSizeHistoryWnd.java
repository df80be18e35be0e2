package com.lorsaza.gphone.app2sd.SizeHistory;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AdBaseFragment;
import unnamed.AppListFragment;
import unnamed.AppState;
import unnamed.BaseAdWindow;
import unnamed.Callback3;
import unnamed.ChartSettingsFragment;
import unnamed.EdgeInsetsApplier;
import unnamed.FragmentTransactionRecord;
import unnamed.FragmentUtil;
import unnamed.HistoryManager;
import unnamed.InterstitialAdManager;
import unnamed.LifecycleListener;
import unnamed.LifecycleScope;
import unnamed.SizeHistoryViewModel;
import unnamed.ToolbarPadding;
import unnamed.UiTaskCoroutine;
import unnamed.NavigationBarHelper;
import unnamed.ViewModelLazyFactory;
import unnamed.ViewModelProvider;

/**
 * Size history screen that hosts the chart settings and app list fragments and turns lifecycle and
 * log signals into view model flags.
 */
final public class DeviceSizeHistoryWnd extends BaseAdWindow implements Callback3, LifecycleListener {
	final public ViewModelLazy viewModel;
	public HistoryManager historyManager;
	/** Read (and not otherwise used) by the window's ad task, UiTaskCoroutine kind 9. */
	public static int flags;

	public DeviceSizeHistoryWnd() {
		ViewModelLazyFactory factory = new ViewModelLazyFactory(this, 0);
		viewModel = new ViewModelLazy(ViewModelProvider.getClassKey(SizeHistoryViewModel.class), new ViewModelLazyFactory(this, 1),
				factory, new ViewModelLazyFactory(this, 2));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.size_history_wnd);

		View rootView = requireView(R.id.drawer_layout);
		if (ShowTransparentNavigationBar(rootView, null)) {
			View appBar = requireView(R.id.app_bar);
			EdgeInsetsApplier padding = new EdgeInsetsApplier(3, appBar, false);
			boolean found = false;
			// A ToolbarPadding is registered only if none exists yet, so the app bar inset is
			// applied once.
			for (NavigationBarHelper attr : m_oAddExtraSpaces) {
				if (attr instanceof ToolbarPadding) {
					found = true;
					break;
				}
			}
			if (!found) {
				ToolbarPadding newPadding = new ToolbarPadding(padding);
				m_oAddExtraSpaces.add(newPadding);
			}
		}

		SetSupportActionBar(R.id.toolbar);

		FragmentManager fm = getSupportFragmentManager();
		String tag = ChartSettingsFragment.TAG;
		// Fragments are looked up by tag first, so a recreated activity reuses restored instances
		// instead of adding duplicates.
		if (!(fm.findFragmentByTag(tag) instanceof ChartSettingsFragment)) {
			Fragment fragment = new ChartSettingsFragment();
			FragmentTransactionRecord ft = new FragmentTransactionRecord(fm);
			ft.add(R.id.chart_frag, fragment, tag, 1);
			FragmentUtil.commitSafely(this, ft);
		}

		View frag = findViewById(R.id.frag);
		frag.setVisibility(View.VISIBLE);

		FragmentManager fm2 = getSupportFragmentManager();
		String tag2 = AppListFragment.TAG;
		Fragment existingFragment = fm2.findFragmentByTag(tag2);
		AppListFragment appListFragment = (existingFragment instanceof AppListFragment) ? (AppListFragment)existingFragment : null;
		if (appListFragment == null) {
			appListFragment = new AppListFragment();
			FragmentTransactionRecord ft2 = new FragmentTransactionRecord(fm2);
			ft2.add(R.id.frag, appListFragment, tag2, 1);
			FragmentUtil.commitSafely(this, ft2);
		}

		// The HistoryManager is attached only while the app state is enabled. Otherwise it stays
		// null and log() ignores every call.
		if (AppState.current.enabled.get()) {
			this.historyManager = (HistoryManager) AdBaseFragment.getOrAddFragment(this,
					HistoryManager.class, true);
		}
		LifecycleScope.launch(this, new UiTaskCoroutine(this, null, 9));
	}

	@Override
	public void onDestroy() {
		// The callback is dropped before super.onDestroy, so the interstitial ad manager keeps no
		// reference to this destroyed window.
		InterstitialAdManager.getInstance().removeCallback(this);
		super.onDestroy();
	}

	@Override
	public void onStateChanged(boolean visible) {
		if (visible) {
			InterstitialAdManager.getInstance().showAd(this);
		}
	}

	@Override
	public void log(int level, String message) {
		// Log messages are ignored until a HistoryManager exists.
		if (historyManager == null) {
			return;
		}
		// Only "size_history" messages at level 1 or above trigger a refresh.
		if ("size_history".equals(message) && level >= 1) {
			SizeHistoryViewModel viewModel = (SizeHistoryViewModel) this.viewModel.getValue();
			viewModel.refreshFlag.emit(true, true);
		}
	}

	@Override
	public void onCreate2() {
		// intentionally empty
	}

	@Override
	public void onComplete() {
		// intentionally empty
	}

	@Override
	public void markReady() {
		// intentionally empty
	}

	@Override
	public void onStart2() {
		SizeHistoryViewModel viewModel = (SizeHistoryViewModel) this.viewModel.getValue();
		// showFlag is set to true here and back to false in onResume2.
		viewModel.showFlag.emit(true, true);
	}

	@Override
	public void onResume2() {
		SizeHistoryViewModel viewModel = (SizeHistoryViewModel) this.viewModel.getValue();
		viewModel.showFlag.emit(false, true);
	}

	@Override
	public void onPause2() {
		// intentionally empty
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onStop2() {
		// intentionally empty
	}
}
