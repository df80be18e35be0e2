/*
 * Handles the upgrade button of a dialog: depending on the store's proUnlocked flag it either
 * opens the license window or sends the user to the market page of the pro package.
 */
package com.lorsaza.gphone.app2sd.widget;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import java.util.Random;

import unnamed.AlertBuilder;
import unnamed.AppState;
import unnamed.RandomHolder;

public final class WidgetUpgradeClickListener implements DialogInterface.OnClickListener {
	public final FragmentActivity host;

	public WidgetUpgradeClickListener(FragmentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// When proUnlocked is set, the license window opens instead of the market.
		if (AppState.store.proUnlocked.get()) {
			LicWnd.launchLicense(host);
		}
		else {
			Random random = RandomHolder.random;
			AlertBuilder.getCurrent();
			final Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.app2sd.pro");
			final Intent market = new Intent(Intent.ACTION_VIEW, uri);
			// Devices without a market app throw ActivityNotFoundException, which is caught so the
			// click simply does nothing.
			try {
				host.startActivity(market);
			}
			catch (ActivityNotFoundException e) {
			}
		}
	}
}
