/*
 * Starts a dialog-style activity that shows one native ad, passing the ad through the static
 * pendingPresenter field of AdDialogBase. launch stores the ad there and starts the activity, with
 * a shared-element scene transition when a source view is given. onCreate then calls setupAd.
 */
package com.lorsaza.gphone.app2sd.misc.NativeAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AdDialogBase;
import unnamed.DisplayUtils;
import unnamed.FormatUtils;
import unnamed.NativeAd;
import unnamed.ThemeUtil;
// Held nowhere
// import unnamed.TransitionConstants;
import unnamed.ViewNamePair;

public final class NativeAdDlgWnd extends AdDialogBase {

	/**
	 * Does nothing and returns false while an ad is already pending or a dialog is showing. It
	 * returns true only when a transition from the view was started; with a null view the activity
	 * still starts, but false is returned.
	 */
	public static boolean launch(Activity activity, NativeAd ad, View view) {
		int darkTransColor = ThemeUtil.isDarkTheme(activity) ? activity.getColor(2131099681)
				: activity.getColor(2131099682);
		int shadeRadius = DisplayUtils.dpToPxRounded(2);
		if (AdDialogBase.pendingPresenter == null && !AdDialogBase.isShowing) {
			AdDialogBase.pendingPresenter = ad;
			Intent intent = new Intent(activity, NativeAdDlgWnd.class);
			if (view != null) {
				// TransitionConstants is held nowhere; the value is not used
				// int transitionLevel = TransitionConstants.level;
				intent.putExtra("EXTRA_SHARED_ELEMENT_START_COLOR", darkTransColor);
				intent.putExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS", shadeRadius);
				activity.startActivity(intent, FormatUtils.makeSceneTransitionOptions(activity,
						new ViewNamePair(view, "trans_dlg_wnd")).activityOptions.toBundle());
				return true;
			} else {
				activity.startActivity(intent);
				return false;
			}
		}
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupAd();
	}
}
