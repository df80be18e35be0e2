package com.lorsaza.gphone.base.gab.frg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.app2sd.R;

import unnamed.AppContextHolder;

/**
 * Base of the dialogs with a "don't ask again" box. The choice is kept per dialog key in the
 * library's preferences; a dialog checks isDontAskAgain before it shows itself.
 */
public abstract class blBaseGgDontAskAgainDlgFrg extends blBaseGgDlgFrg {
	private static final String PREFS_NAME = blBaseGgDontAskAgainDlgFrg.class.getName();

	private static SharedPreferences prefs() {
		return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean isDontAskAgain(String key) {
		return prefs().getBoolean(key, false);
	}

	public static void setDontAskAgain(String key, boolean dontAskAgain) {
		prefs().edit().putBoolean(key, dontAskAgain).apply();
	}

	/**
	 * Puts the "don't ask again" box under the dialog's message; ticking it stores the choice
	 * under key at once, so a re-created dialog shows the stored choice.
	 */
	public static void setupDontAskAgain(Activity act, final String key, AlertDialog.Builder builder,
			Bundle savedInstanceState) {
		final CheckBox box = new CheckBox(act);
		box.setText(R.string.bl_dont_ask_again);
		box.setChecked(isDontAskAgain(key));
		box.setOnCheckedChangeListener((button, checked) -> setDontAskAgain(key, checked));
		builder.setView(box);
	}
}
