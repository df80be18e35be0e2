package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings (the default preferences that the settings screens write).
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether the size history is recorded (the setting size_hist_enable, on by default). */
    public static boolean isSizeHistoryEnabled(Context context) {
        return getPrefs(context).getBoolean("size_hist_enable", true);
    }
}
