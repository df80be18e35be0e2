package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.util.Log;

/** Runs a text-classifier RemoteAction: its intent is sent; one that was cancelled meanwhile is logged. */
public final class RemoteActionUtils {
    private RemoteActionUtils() {
    }

    public static void performAction(RemoteAction action) {
        try {
            action.getActionIntent().send();
        } catch (PendingIntent.CanceledException e) {
            Log.e("RemoteActionUtils", "Error sending PendingIntent", e);
        }
    }
}
