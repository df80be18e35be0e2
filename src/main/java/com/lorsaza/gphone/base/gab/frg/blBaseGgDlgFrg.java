package com.lorsaza.gphone.base.gab.frg;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the library's dialog fragments. Subclasses pick their dialog theme in onCreate through
 * onCreateWithTheme and are shown through showDlgFrg.
 */
public abstract class blBaseGgDlgFrg extends DialogFragment {

	/**
	 * Shows the dialog under the tag. Returns false, without showing, when the host activity is
	 * finishing or destroyed or the manager has already saved its state.
	 */
	public static boolean showDlgFrg(Object act, DialogFragment frg, FragmentManager mgr, String tag) {
		if (act instanceof Activity && (((Activity) act).isFinishing() || ((Activity) act).isDestroyed())) {
			return false;
		}
		if (mgr.isStateSaved()) {
			return false;
		}
		frg.show(mgr, tag);
		return true;
	}

	/**
	 * onCreate with the dialog theme set first, so the dialog is built with it.
	 */
	public final void onCreateWithTheme(Bundle savedInstanceState, int nThemeResId) {
		setStyle(STYLE_NORMAL, nThemeResId);
		super.onCreate(savedInstanceState);
	}
}
