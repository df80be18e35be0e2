/*
 * Once the window is ready, reports the installer package through analytics on a first,
 * non-recreated launch. It then preloads the rewarded-ad parts when the licensed flag is set, and
 * enters the startup steps.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.text.TextUtils;

import com.lorsaza.gphone.app2sd.misc.AdFreeRewardedVideoFrg;
import com.lorsaza.gphone.app2sd.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.base.util.blBaseAnalytics;

import unnamed.AdConfig;
import unnamed.AnalyticsHub;
import unnamed.AppState;
import unnamed.OnReadyCallback;

final class MainBaseWnd$1 extends OnReadyCallback {
	MainBaseWnd$1(Activity ctx) {
		super(ctx);
	}

	@Override
	public void onReady(final Activity ctx) {
		MainBaseWnd wnd = (MainBaseWnd) ctx;
		if ((!wnd.IsReCreated()) && (0 == PrefWnd.getRunCount(wnd))) {
			blBaseAnalytics analytics;
			analytics = AnalyticsHub.getInstance();
			if (analytics.isEnabled()) {
				String src;
				src = wnd.getPackageManager()
						.getInstallerPackageName(wnd
								.getPackageName());
				// An empty or null installer name is sent as the literal text "null".
				if (TextUtils.isEmpty(src)) {
					src = "null";
				}
				analytics.sendEvent(wnd, "info", "installer", src, 1L);
			}
		}

		if (AppState.getInstance().licensed) {
			if (AdConfig.getInstance().isRewardedVideoEnabled()) {
				AdFreeRewardedVideoWnd.preload(wnd);
			}
			if (AdConfig.getInstance().isRewardedFragmentEnabled()) {
				AdFreeRewardedVideoFrg.getAccessState(wnd);
			}
		}
		// Re-enters at the restored step rather than 1, so a recreated window carries on where it
		// stopped.
		wnd.goToStep(wnd.step);
	}
}
