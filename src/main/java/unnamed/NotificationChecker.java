package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user allows this app to post notifications.
 */
public final class NotificationChecker {

    private NotificationChecker() {
    }

    public static boolean isSupported(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // The same check under the other names callers use (on Android 13 and later it is false
    // until POST_NOTIFICATIONS is granted).
    public static boolean isEnabled(Context context) {
        return isSupported(context);
    }

    public static boolean isAllowed(Context context) {
        return isSupported(context);
    }

    public static boolean isGranted(Context context) {
        return isSupported(context);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return isSupported(context);
    }

    /** Opens the system settings of one of the app's notification channels for the caller. */
    public static boolean check(Context context, Object caller, String channelId, int requestCode) {
        return NotificationHelper.openChannelSettings(context, caller, channelId, requestCode);
    }
}
