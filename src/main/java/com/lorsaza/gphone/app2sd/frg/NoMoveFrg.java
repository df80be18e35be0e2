/*
 * Shows the movable-app list in mode 2, with installed apps excluded and SD-card mode off, under
 * its own description.
 */
package com.lorsaza.gphone.app2sd.frg;

import unnamed.AppRes;

public class NoMoveFrg extends ListMovableAppFrg {
	public NoMoveFrg() {
		listMode = 2;
		hasInstalledApps = false;
		isSdCardMode = false;
	}
	@Override
	protected final void setupLayout() {
		descText.setText(AppRes.StringRes.tab_nomove_desc);
	}
}
