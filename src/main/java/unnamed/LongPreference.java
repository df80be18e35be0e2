package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class LongPreference {
    public final PreferencesOwner preferences;
    public final String key;
    public final long defaultValue;
    public long cachedValue;
    public boolean loaded;

    public LongPreference(PreferencesOwner preferences, String key, long defaultValue) {
        this.preferences  = Objects.requireNonNull(preferences);
        // key is validated before being stored.
        Preconditions.checkNotEmpty(key);
        this.key          = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Stores the given value in preferences and memoizes it.
     */
    public final void setCachedValue(long value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
        // loaded stays unchanged; a later first read still queries preferences, which already hold
        // the value written by apply().
        this.cachedValue = value;
    }

    /**
     * Returns the cached value, or reads from preferences (using the default fallback) on first access.
     */
    public final long getCachedValue() {
        if (!loaded) {
            // Preferences are read only once; later reads return the cached value.
            loaded = true;
            long fallback = defaultValue;
            cachedValue = preferences.getPreferences().getLong(key, fallback);
        }
        return cachedValue;
    }
}
