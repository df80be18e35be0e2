package com.lorsaza.gphone.base.pref;

import android.content.SharedPreferences;

/**
 * Saving of preference edits.
 */
public final class PrefUtil {
	/**
	 * Stores the edits in memory at once and writes them to disk in the background.
	 */
	public static void save(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
