package unnamed;

import android.content.SharedPreferences;

/**
 * Writes to a preference file; values are given as (value, key) and written by save.
 */
public final class PrefEditor {
    private final SharedPreferences.Editor editor;

    public PrefEditor(PrefFile file) {
        this.editor = file.prefs.edit();
    }

    public PrefEditor put(String value, String key) {
        editor.putString(key, value);
        return this;
    }

    /** Writes the changes, at once when sync is set, else in the background. */
    public void save(boolean sync) {
        if (sync) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
