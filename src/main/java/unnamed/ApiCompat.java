package unnamed;

import android.app.NotificationChannel;
import android.content.res.Configuration;

/**
 * Calls of newer API levels, kept apart so that callers check the level first.
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    /** API 31. */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /** API 26. */
    public static NotificationChannel toNotificationChannel(Object channel) {
        return (NotificationChannel) channel;
    }
}
