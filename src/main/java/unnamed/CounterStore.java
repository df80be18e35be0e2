package unnamed;

import android.content.SharedPreferences;

/**
 * A named store of counters (a settings file); CounterStores.open opens one.
 */
public final class CounterStore {
    public final SharedPreferences prefs;

    public CounterStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final int getInt(int defaultValue, String key) {
        return prefs.getInt(key, defaultValue);
    }

    public final long getLong(long defaultValue, String key) {
        return prefs.getLong(key, defaultValue);
    }
}
