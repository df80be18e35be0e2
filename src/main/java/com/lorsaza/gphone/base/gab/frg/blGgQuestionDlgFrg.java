/*
 * Builds an alert dialog from texts kept in its arguments and sends the button clicks back to a
 * listener. initInstance must be called before the dialog is shown, because onCreateDialog reads
 * every text through requireArguments, which throws when no arguments are set. Each click looks up
 * the listener again, tries the target fragment before the host activity, and passes the dialog's
 * tag so one listener can tell several questions apart.
 */
package com.lorsaza.gphone.base.gab.frg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.frg.blQuestionDlgFrg;

/**
 * Question dialog with up to three buttons. Yes and no are reported, with the dialog's tag, to
 * the target fragment or else the activity when it is a blQuestionDlgFrg.QuestionListener.
 */
public abstract class blGgQuestionDlgFrg extends blBaseGgDlgFrg implements DialogInterface.OnClickListener {
	/**
	 * Each key is the class's full name plus a short suffix; for example, the title is stored
	 * under that name plus ".t".
	 */
	private static final String CLASS_NAME = blGgQuestionDlgFrg.class.getName();
	private static final String KEY_TITLE = CLASS_NAME + ".t";
	private static final String KEY_MSG = CLASS_NAME + ".m";
	private static final String KEY_POSITIVE = CLASS_NAME + ".p";
	private static final String KEY_NEUTRAL = CLASS_NAME + ".u";
	private static final String KEY_NEGATIVE = CLASS_NAME + ".n";

	/**
	 * Puts the texts into the arguments of frg and returns it. A null button label leaves that
	 * button out.
	 */
	public static <T extends blGgQuestionDlgFrg> T initInstance(FragmentActivity parent, String title, String msg,
			String lblPositiveBtn, String lblNeutralBtn, String lblNegativeBtn, T frg) {
		// A new bundle replaces any arguments frg already had. Null labels are stored as null, so
		// onCreateDialog leaves those buttons out.
		Bundle args = new Bundle();
		args.putString(KEY_TITLE, title);
		args.putString(KEY_MSG, msg);
		args.putString(KEY_POSITIVE, lblPositiveBtn);
		args.putString(KEY_NEUTRAL, lblNeutralBtn);
		args.putString(KEY_NEGATIVE, lblNegativeBtn);
		frg.setArguments(args);
		return frg;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
		builder.setTitle(args.getString(KEY_TITLE));
		builder.setMessage(args.getString(KEY_MSG));
		if (args.getString(KEY_POSITIVE) != null) {
			builder.setPositiveButton(args.getString(KEY_POSITIVE), this);
		}
		if (args.getString(KEY_NEUTRAL) != null) {
			builder.setNeutralButton(args.getString(KEY_NEUTRAL), this);
		}
		if (args.getString(KEY_NEGATIVE) != null) {
			builder.setNegativeButton(args.getString(KEY_NEGATIVE), this);
		}
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		blQuestionDlgFrg.QuestionListener listener = null;
		Fragment frg = getTargetFragment();
		if (frg instanceof blQuestionDlgFrg.QuestionListener) {
			listener = (blQuestionDlgFrg.QuestionListener) frg;
		} else if (getActivity() instanceof blQuestionDlgFrg.QuestionListener) {
			listener = (blQuestionDlgFrg.QuestionListener) getActivity();
		}
		// When neither the target fragment nor the activity is a listener, the click is dropped
		// without a call.
		if (listener == null) {
			return;
		}
		// Only the positive and negative buttons are reported. A neutral click closes the dialog
		// and calls no listener method.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onQuestionYes(getTag());
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			listener.onQuestionNo(getTag());
		}
	}
}
