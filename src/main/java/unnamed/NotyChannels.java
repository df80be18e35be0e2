package unnamed;

import android.content.Context;

/**
 * The app's notification channel ids by name: a channel is created under its name (as
 * AppUiUtils creates "batch_task_done"), so the id is the name.
 */
public final class NotyChannels {
    private NotyChannels() {
    }

    public static String getChannelId(Context context, String name) {
        return name;
    }
}
