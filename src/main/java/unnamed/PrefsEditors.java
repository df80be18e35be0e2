/*
 * Puts a string or int into an already open SharedPreferences.Editor and returns that same editor,
 * so several puts can be chained before the caller applies or commits.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Typed puts into an open preference editor.
 */
public final class PrefsEditors {

    private PrefsEditors() {
    }

    public static SharedPreferences.Editor put(SharedPreferences.Editor editor, String key, String value) {
        return editor.putString(key, value);
    }

    public static SharedPreferences.Editor put(SharedPreferences.Editor editor, String key, int value) {
        return editor.putInt(key, value);
    }
}
