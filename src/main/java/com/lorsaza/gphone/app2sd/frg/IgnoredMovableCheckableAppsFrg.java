package com.lorsaza.gphone.app2sd.frg;

import android.os.Bundle;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.Collection;

// AdConfig.getAppContext is the application (AlertBuilder.getCurrent), AppRes.StringRes is R.string, AppInfo is the tree's AppEntry; the repository's listener is held nowhere.
//import unnamed.AdConfig;
//import unnamed.AppInfo;
//import unnamed.AppRepository;
//import unnamed.AppRes;
import com.lorsaza.gphone.app2sd.R;
import unnamed.AlertBuilder;
import unnamed.AppEntry;

/**
 * The checked state of each app is the ignored-apps preference in PrefWnd. With selectedOnly set,
 * only ignored apps are listed. Otherwise all movable apps are listed.
 */
//public final class IgnoredMovableCheckableAppsFrg extends CheckableAppsFrg implements AppRepository.AppRepositoryListener {
public final class IgnoredMovableCheckableAppsFrg extends CheckableAppsFrg {
	public static IgnoredMovableCheckableAppsFrg newInstance(
			final boolean selectedOnly) {
		final Bundle args = new Bundle();
		// This key must match the one read in onCreate.
		args.putBoolean("liao", selectedOnly);
		final IgnoredMovableCheckableAppsFrg frg = new IgnoredMovableCheckableAppsFrg();
		frg.setArguments(args);
		return frg;
	}

	private boolean selectedOnly = false;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, selectedOnly stays false and the full movable list is shown.
		if (getArguments() != null) {
			selectedOnly = getArguments().getBoolean("liao", false);
		}
	}

	@Override
	protected final String getEmptyText() {
		if (selectedOnly) {
			return getString(R.string.no_apps_selected);
		} else {
			return getString(R.string.app_move_empty_list);
		}
	}

	@Override
	protected final void setSelectedApps(final Collection<String> lstInfo) {
		PrefWnd.setIgnoredApps(
				AlertBuilder.getCurrent(), lstInfo);
	}

	@Override
	protected final boolean isSelected(final String packageName) {
		return PrefWnd.isIgnoredApp(
				AlertBuilder.getCurrent(), packageName);
	}

	@Override
	protected final boolean isAppVisible(final AppEntry info) {
		if (selectedOnly) {
			return PrefWnd
					.isIgnoredApp(AlertBuilder.getCurrent(),
							info.packageName);
		} else {
			if (info.canMove) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	protected final void selectApp(final String packageName) {
		PrefWnd.addIgnoredApp(AlertBuilder.getCurrent(), packageName);
	}

	@Override
	protected final void deselectApp(final String packageName) {
		PrefWnd.removeIgnoredApp(AlertBuilder.getCurrent(), packageName);
	}
}
