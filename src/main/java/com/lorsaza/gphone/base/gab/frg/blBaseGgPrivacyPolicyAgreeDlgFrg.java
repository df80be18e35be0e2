package com.lorsaza.gphone.base.gab.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.R;

/**
 * Asks the user to agree to the privacy policy. Agreeing is kept as this dialog's "don't ask
 * again" choice under the key "blBaseGgPrivacyPolicyAgreeDlgFrg", which the start steps read;
 * disagreeing closes the window. When the dialog goes away, onPolicyDismissed lets the window
 * decide again.
 */
public abstract class blBaseGgPrivacyPolicyAgreeDlgFrg extends blBaseGgDontAskAgainDlgFrg
		implements DialogInterface.OnClickListener {
	public static final String KEY = "blBaseGgPrivacyPolicyAgreeDlgFrg";

	public abstract void onPolicyDismissed();

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(requireActivity())
				.setTitle(R.string.bl_privacy_policy)
				.setMessage(R.string.bl_privacy_policy_agree_msg)
				.setPositiveButton(R.string.bl_agree, this)
				.setNegativeButton(R.string.bl_disagree, this)
				.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			setDontAskAgain(KEY, true);
		} else {
			Activity act = getActivity();
			if (null != act) {
				act.finish();
			}
		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		onPolicyDismissed();
	}
}
