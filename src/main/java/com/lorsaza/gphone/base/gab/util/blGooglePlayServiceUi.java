package com.lorsaza.gphone.base.gab.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;

/**
 * User interface for a missing, outdated or disabled Google Play services.
 */
public final class blGooglePlayServiceUi {
	/**
	 * Dialog about the current Google Play services error. For an error the user can fix it is
	 * Google's own dialog with its fix-it button, otherwise a message with the error's name.
	 */
	public static final class ErrorDlgFrg extends blBaseGgDlgFrg {
		private static final String TAG = ErrorDlgFrg.class.getName();

		/**
		 * Returns true when the dialog is shown or already showing.
		 */
		public static boolean showDlg(FragmentActivity act) {
			FragmentManager mgr = act.getSupportFragmentManager();
			if (mgr.findFragmentByTag(TAG) != null) {
				return true;
			}
			return showDlgFrg(act, new ErrorDlgFrg(), mgr, TAG);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			GoogleApiAvailability gaa = GoogleApiAvailability.getInstance();
			int nErrCode = gaa.isGooglePlayServicesAvailable(requireContext());
			Dialog dlg = gaa.isUserResolvableError(nErrCode) ? gaa.getErrorDialog(this, nErrCode, 0) : null;
			if (dlg == null) {
				dlg = new AlertDialog.Builder(requireActivity())
						.setMessage(gaa.getErrorString(nErrCode))
						.setPositiveButton(android.R.string.ok, null)
						.create();
			}
			return dlg;
		}
	}
}
