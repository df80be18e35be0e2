/*
 * Hosts the find-apps screen in an ad-capable window: it may launch the license window, inflates
 * the layout, applies a transparent navigation bar and reports the screen to analytics.
 */
package com.lorsaza.gphone.app2sd.widget.FindApps;

import android.os.Bundle;
import android.view.View;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import unnamed.AdFragmentBase;
import unnamed.AnalyticsTracker;
import unnamed.AppState;

public final class FindAppsWnd extends AdFragmentBase {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the store's proUnlocked flag is set, the license window is launched before the
		// layout is inflated.
		if (AppState.store.proUnlocked.get()) {
			LicWnd.launchLicenseFrom(this);
		}

		setContentView(R.layout.wnd_fm);
		ShowTransparentNavigationBar(null, null);

		AnalyticsTracker.trackScreen(this, "/FindApps");
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		// Only on the first resume are the main window and the FindAppsFrg list padded for the
		// transparent navigation bar.
		if (GetResumeFragmentsCalledCount() == 1) {
			// the 1st time
			final View root = requireView(R.id.the_main_window);
			ShowTransparentNavigationBar(root, requireView(FindAppsFrg.rvListId));
		}
	}
}
