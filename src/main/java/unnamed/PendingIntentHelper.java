/*
 * Makes activity pending intents with request code 0 and FLAG_IMMUTABLE always added to the
 * caller's flags.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Pending intents that open an activity; they are immutable.
 */
public final class PendingIntentHelper {
    private PendingIntentHelper() {
    }

    public static PendingIntent getActivity(Context context, Intent intent, int flags) {
        return PendingIntent.getActivity(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same as getActivity. With request code 0, equal intents share one pending intent.
     */
    public static PendingIntent getPendingActivity(Context context, Intent intent, int flags) {
        return getActivity(context, intent, flags);
    }
}
