package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Device settings that decide where apps may be installed.
 */
public final class ComposeCache {
    private ComposeCache() {
    }

    /**
     * True when the developer option that allows every app on external storage
     * (Settings.Global "force_allow_on_external") is on; a missing setting or any failure counts as
     * off.
     */
    public static boolean canInstallExternal(Context context) {
        try {
            return Settings.Global.getInt(context.getContentResolver(), "force_allow_on_external", 0) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
