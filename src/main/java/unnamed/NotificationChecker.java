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
}
