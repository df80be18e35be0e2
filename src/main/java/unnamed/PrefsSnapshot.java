/*
 * Pairs a SharedPreferences instance with a Set of keys. Both references are stored exactly as
 * given.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {
    public final SharedPreferences preferences;
    public final Set keys;

    public PrefsSnapshot(SharedPreferences sharedPreferences, Set set) {
        this.preferences = sharedPreferences;
        this.keys = set;
    }
}
