package com.lorsaza.gphone.base.gab.ad.reward;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;

/**
 * The offer of a rewarded video: upgrade, watch or cancel. The choice is reported, with the
 * dialog's tag, to the target fragment when it is an OnButtonClickListener.
 */
public class blBaseAdRewardVideoAlertDlgFrg extends blBaseGgDlgFrg implements DialogInterface.OnClickListener {
	private static final String CLASS_NAME = blBaseAdRewardVideoAlertDlgFrg.class.getName();
	private static final String KEY_TITLE = CLASS_NAME + ".t";
	private static final String KEY_MSG = CLASS_NAME + ".m";
	private static final String KEY_PURCHASE = CLASS_NAME + ".p";
	private static final String KEY_WATCH = CLASS_NAME + ".w";
	private static final String KEY_CANCEL = CLASS_NAME + ".c";

	public interface OnButtonClickListener {
		void onPurchaseClicked(String tag);

		void onWatchClicked(String tag);

		void onCancelClicked(String tag);
	}

	/**
	 * Shows the offer under tag for target. Returns false, without showing, when target is not
	 * added or its manager can't take the dialog now.
	 */
	public static boolean show(Fragment target, String tag, String title, String msg,
			String lblPurchase, String lblWatch, String lblCancel) {
		if (!target.isAdded()) {
			return false;
		}
		blBaseAdRewardVideoAlertDlgFrg frg = new blBaseAdRewardVideoAlertDlgFrg();
		Bundle args = new Bundle();
		args.putString(KEY_TITLE, title);
		args.putString(KEY_MSG, msg);
		args.putString(KEY_PURCHASE, lblPurchase);
		args.putString(KEY_WATCH, lblWatch);
		args.putString(KEY_CANCEL, lblCancel);
		frg.setArguments(args);
		frg.setTargetFragment(target, 0);
		return showDlgFrg(target.getActivity(), frg, target.getParentFragmentManager(), tag);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
		builder.setTitle(args.getString(KEY_TITLE));
		builder.setMessage(args.getString(KEY_MSG));
		builder.setPositiveButton(args.getString(KEY_PURCHASE), this);
		builder.setNeutralButton(args.getString(KEY_WATCH), this);
		builder.setNegativeButton(args.getString(KEY_CANCEL), this);
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Fragment frg = getTargetFragment();
		if (!(frg instanceof OnButtonClickListener)) {
			return;
		}
		OnButtonClickListener listener = (OnButtonClickListener) frg;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onPurchaseClicked(getTag());
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			listener.onWatchClicked(getTag());
		} else {
			listener.onCancelClicked(getTag());
		}
	}
}
