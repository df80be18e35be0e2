/*
 * Shows the movable-app list in mode 0, with installed apps included and SD-card mode off, under
 * the phone description.
 */
package com.lorsaza.gphone.app2sd.frg;

import unnamed.AppRes;

public class OnPhoneFrg extends ListMovableAppFrg {
	public OnPhoneFrg() {
		listMode = 0;
		hasInstalledApps = true;
		isSdCardMode = false;
	}

	@Override
	protected final void setupLayout() {
		descText.setText(AppRes.StringRes.tab_phone_desc);
	}
}
