/*
 * Lets the user tick apps for the ignored list held by PrefWnd, so every select, deselect, save
 * and selection check reads or writes that shared preference rather than fragment state. The
 * selectedOnly argument switches the list between only the already-ignored apps and apps whose
 * isOnExternal is true, and picks the matching empty-list text.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.os.Bundle;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.Collection;

import unnamed.AdConfig;
import unnamed.AppInfo;
import unnamed.AppRepository;
import unnamed.AppRes;
// The other version's AppInfo is the tree's AppEntry.
import unnamed.AppEntry;

public final class IgnoredMovableCheckableAppsFrg extends CheckableAppsFrg implements AppRepository.AppRepositoryListener {
	/**
	 * The flag is stored under the same key that onCreate reads back.
	 */
	public static IgnoredMovableCheckableAppsFrg newInstance(
			final boolean selectedOnly) {
		final Bundle args = new Bundle();
		args.putBoolean("liao", selectedOnly);
		final IgnoredMovableCheckableAppsFrg frg = new IgnoredMovableCheckableAppsFrg();
		frg.setArguments(args);
		return frg;
	}

	private boolean selectedOnly = false;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments the fragment keeps the default and shows the isOnExternal list.
			selectedOnly = getArguments().getBoolean("liao", false);
		}
	}

	@Override
	protected final String getEmptyText() {
		if (selectedOnly) {
			return getString(AppRes.StringRes.no_apps_selected);
		} else {
			return getString(AppRes.StringRes.app_move_empty_list);
		}
	}

	@Override
	protected final void setSelectedApps(final Collection<String> lstInfo) {
		PrefWnd.setIgnoredApps(
				AdConfig.getAppContext(), lstInfo);
	}

	@Override
	protected final boolean isSelected(final String packageName) {
		return PrefWnd.isIgnoredApp(
				AdConfig.getAppContext(), packageName);
	}

	@Override
	protected final boolean isAppVisible(final AppEntry info) {
		if (selectedOnly) {
			// In selected-only mode, visibility is the stored ignored state itself.
			return PrefWnd
					.isIgnoredApp(AdConfig.getAppContext(),
							info.packageName);
		} else {
			// The other version's isMovable is AppEntry's isOnExternal: the app has another volume to move to.
			if (info.isOnExternal()) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	protected final void selectApp(final String packageName) {
		// Adds and removes act on a single package, while setSelectedApps hands PrefWnd the whole
		// collection.
		PrefWnd.addIgnoredApp(AdConfig.getAppContext(), packageName);
	}

	@Override
	protected final void deselectApp(final String packageName) {
		PrefWnd.removeIgnoredApp(AdConfig.getAppContext(), packageName);
	}
}
