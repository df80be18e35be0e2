package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Preference saving and system settings pages.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static void applyPrefs(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /**
     * Opens the usage access settings; the answer comes back under requestCode. False when no
     * settings page could be opened.
     */
    public static boolean requestUsageAccess(int requestCode, Fragment fragment) {
        try {
            fragment.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
