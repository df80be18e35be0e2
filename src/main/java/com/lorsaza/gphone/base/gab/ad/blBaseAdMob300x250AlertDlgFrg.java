package com.lorsaza.gphone.base.gab.ad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.frg.blBaseGgDlgFrg;

import unnamed.AdView;

/**
 * Base of the library's alert dialogs with a 300x250 ad: a message, the ad under it (the view the
 * subclass makes in createAdView) and a single button that closes the dialog.
 */
public abstract class blBaseAdMob300x250AlertDlgFrg extends blBaseGgDlgFrg {
	private static final String ARG_MESSAGE = "msg";
	private static final String ARG_OK_TEXT = "ok";

	/** The ad view of the shown dialog. */
	public AdView adView;

	/**
	 * Shows a new dialog of the given class under tag, with the message and the button's text.
	 * Returns false, without showing, when the dialog can't be made or the activity can't show it
	 * now.
	 */
	public static boolean showDialog(Class<? extends blBaseAdMob300x250AlertDlgFrg> cls, FragmentActivity parent,
			String tag, String message, String okText) {
		blBaseAdMob300x250AlertDlgFrg frg;
		try {
			frg = cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return false;
		}
		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
		args.putString(ARG_OK_TEXT, okText);
		frg.setArguments(args);
		return showDlgFrg(parent, frg, parent.getSupportFragmentManager(), tag);
	}

	/** Makes the ad view that shows its ad in rootView. */
	public abstract AdView createAdView(Activity activity, ViewGroup rootView);

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity act = requireActivity();
		Bundle args = requireArguments();
		FrameLayout adContainer = new FrameLayout(act);
		adView = createAdView(act, adContainer);
		return new AlertDialog.Builder(act, getTheme())
				.setMessage(args.getString(ARG_MESSAGE))
				.setView(adContainer)
				.setPositiveButton(args.getString(ARG_OK_TEXT), null)
				.create();
	}
}
