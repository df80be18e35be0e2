package unnamed;

import android.app.Notification;
import android.content.Context;

/** What follows a root move to the SD card, and how the batch's done notification alerts. */
public final class SdCardHelper {
    private SdCardHelper() {
    }

    /** One app now lives on the card: written to the app's log. */
    public static void onAppMovedToSd(Context context, String pkg) {
        AppLog.log(context, "moved to SD: " + pkg);
    }

    /** The batch has moved every app so far to the card without a failure: written to the app's log. */
    public static void onMovedToSd(Context context) {
        AppLog.log(context, "moved to SD without failures so far");
    }

    /** A batch that was not silent ends with the default sound, vibration and light. */
    public static void applyAlert(Context context, Notification notice) {
        notice.defaults |= Notification.DEFAULT_ALL;
    }
}
