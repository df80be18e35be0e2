/*
 * Reuses the ManageAllAppsFrg list with listMode 3, changing only the hint text and hiding the
 * progress indicator once the view exists.
 */
package com.lorsaza.gphone.app2sd.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.app2sd.R;

public class HiddenAppsFrg extends ManageAllAppsFrg {
	public HiddenAppsFrg() {
		// Set in the constructor, before any lifecycle callback can run.
		listMode = 3;
	}
	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View views = super.onCreateView(inflater, container,
				savedInstanceState);
		sizeHintText.setText(R.string.tab_hidden_desc);
		hideProgress();
		return views;
	}
}
