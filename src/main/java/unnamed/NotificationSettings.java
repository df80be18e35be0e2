package unnamed;

import android.content.Context;

/** The app's notification channels by name (the channel is created when it is missing). */
public final class NotificationSettings {
    private NotificationSettings() {
    }

    public static String forChannel(Context context, String name) {
        return ChannelIds.getChannelId(context, name);
    }
}
