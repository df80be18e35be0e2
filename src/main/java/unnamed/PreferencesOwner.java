package unnamed;

import android.content.SharedPreferences;

/**
 * Owns the shared preferences a LongPreference is stored in.
 */
public interface PreferencesOwner {
    SharedPreferences getPreferences();
}
