package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Whether the lock screen is showing.
 */
public final class Keyguard {
    private Keyguard() {
    }

    public static boolean isShowing(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
