package unnamed;

import android.app.LocaleConfig;
import android.content.Context;
import android.os.Build;

/**
 * Whether the platform itself applies the app's own language: from Android 13 on, when the app
 * declares its languages (its locale config reads without error).
 */
public final class LocaleSupport {
    private LocaleSupport() {
    }

    public static boolean hasNativeSupport(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        return new LocaleConfig(context).getStatus() == LocaleConfig.STATUS_SUCCESS;
    }
}
