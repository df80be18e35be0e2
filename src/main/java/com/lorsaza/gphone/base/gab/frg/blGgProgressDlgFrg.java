/*
 * Builds the dialog with only a spinner that blBaseAsyncTaskFrg shows under its progress tag while
 * its task runs.
 */
package com.lorsaza.gphone.base.gab.frg;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog that shows an indeterminate progress spinner while work runs.
 */
public class blGgProgressDlgFrg extends blBaseGgDlgFrg {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressBar pb = new ProgressBar(requireContext());
		pb.setIndeterminate(true);
		// The padding is 24dp turned into pixels and rounded: at density 2.625 it is 63 px, and at
		// density 1.0 it is 24 px.
		int nPadding = Math.round(24 * getResources().getDisplayMetrics().density);
		pb.setPadding(nPadding, nPadding, nPadding, nPadding);
		return new AlertDialog.Builder(requireContext()).setView(pb).create();
	}
}
