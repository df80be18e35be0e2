package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;

/**
 * Sends a remote action's intent from Android 14 on, where the sender must allow the activity
 * start the intent makes from the background.
 */
public final class ActionIntentSender {
    private ActionIntentSender() {
    }

    public static void sendPendingIntent(PendingIntent intent) throws PendingIntent.CanceledException {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        intent.send(options.toBundle());
    }
}
