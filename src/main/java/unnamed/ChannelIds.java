package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel a kind of notification is posted on: the channel id is the kind's name
 * (for example "large_cache"). On Android 8 and later the channel is made the first time it is
 * asked for.
 */
public final class ChannelIds {
    private ChannelIds() {
    }

    public static String getChannelId(Context context, String name) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(name) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return name;
    }
}
