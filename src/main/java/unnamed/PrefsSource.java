package unnamed;

import android.content.SharedPreferences;

/** Gives the SharedPreferences a single cached preference (PreferenceWriter kind 6) reads and writes. */
public interface PrefsSource {
    SharedPreferences prefs();
}
