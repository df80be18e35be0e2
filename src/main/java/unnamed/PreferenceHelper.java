package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

/**
 * Holds the shared preferences and the preference screen of a preference hierarchy.
 */
public final class PreferenceHelper {
    public final Context             context;
    public final String              prefsName;
    public       SharedPreferences   prefs;

    public PreferenceCallback changeListener;
    public PreferenceCallback pendingListener;
    public PreferenceCallback clickListener;

    public          boolean           batchMode;
    public          SharedPreferences.Editor batchEditor;
    public long               version = 0L;

    public PreferenceHelper(Context context) {
        this.context = context;
        // The name is fixed at construction; a package a.b gives "a.b_preferences".
        prefsName    = getPrefsName(context);
        prefs        = null;
    }

    /**
     * Matches the name used by getPreferences, so both open the same file.
     */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static
    SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
    }

    public PreferenceScreen screen;

    /**
     * Gets the {@link SharedPreferences} instance that preferences managed by
     * this will use.
     *
     * @return The {@link SharedPreferences} instance that preferences managed by
     *         this will use.
     */
    public final SharedPreferences getPreferences() {
        // Opened lazily on first use and cached, so later calls return the same instance.
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Returns an {@link SharedPreferences.Editor} to use when modifying the
     * values in this node's {@link SharedPreferences} instance.
     *
     * @return An {@link SharedPreferences.Editor} to use when modifying the
     *         values in this node's {@link SharedPreferences} instance.
     * @see #getPreferences()
     */
    public final SharedPreferences.Editor getEditor() {
        // In batch mode every caller shares one editor, so edits pile up until it is committed.
        // Outside batch mode each call returns a new editor, and its changes are saved only when
        // the caller applies or commits it.
        if (batchMode) {
            if (batchEditor == null) {
                batchEditor = getPreferences().edit();
            }
            return batchEditor;
        }
        return getPreferences().edit();
    }

    //--------------------------------------------------------------------------
    // helpers
    //--------------------------------------------------------------------------

    /**
     * Finds a preference based on it's key. The current hierarchy is traversed.
     *
     * @param key the key of the preference to retrieve
     * @return the preference corresponding to the key, or null if no preference
     *         was found
     */
    public final Preference findPreference(CharSequence key) {
        // Until a screen is set, every key lookup returns null.
        PreferenceGroup s = screen;
        return s == null ? null : s.findPreference(key);
    }
}
