/*
 * Tells whether the user allows this app's notifications by asking NotificationManagerCompat for
 * the given context.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification state of the app.
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
