/*
 * Once the window is ready, shows the promo dialog only in the legacy flow when it is due and no
 * valid promo id exists, then applies the display flags.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;

import unnamed.DeviceUtils;
import unnamed.IdValidator;
import unnamed.OnReadyCallback;
import unnamed.PromoUi;

final class MainBaseWnd$2 extends OnReadyCallback {
	MainBaseWnd$2(Activity ctx) {
		super(ctx);
	}

	@Override
	public void onReady(final Activity ctx) {
		do {
			if (!PrefWnd.isLegacyFlow(ctx)) {
				break;
			}
			if (!PromoUi.PromoDialog.shouldShow(ctx)) {
				break;
			}
			if (IdValidator.isValid(PromoUi.PromoDialog.getPromoId())) {
				break;
			}
			new PromoUi.PromoDialog(ctx);
		} while (false);
		DeviceUtils.applyDisplayFlags(ctx);
	}
}
