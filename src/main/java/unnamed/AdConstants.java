package unnamed;

import android.content.Context;

/**
 * When the start window asks the user to agree to the privacy policy: on the app's first use
 * only, as the older start window (MainBaseWnd's policy dialog) did with its run count.
 */
public final class AdConstants {
    private AdConstants() {
    }

    public static boolean shouldShowConsent(Context context) {
        return AppPrefs.getAppUseCount() == 0;
    }
}
