/*
 * Reads strings by key from one SharedPreferences, the same one PrefEditor writes through.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * One preference file, read by key.
 */
public final class PrefFile {
    public final SharedPreferences prefs;

    public PrefFile(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
