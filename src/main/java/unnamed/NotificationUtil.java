/*
 * Posts or updates a root batch's progress notification. On API 26 and later it first makes sure
 * the low-importance channel exists, then builds an ongoing notification and posts it under the
 * caller's id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorsaza.gphone.app2sd.R;

/**
 * The progress notification of a root batch: title, the step's text and how far it is (progress of
 * total), on the root mover's channel.
 */
public final class NotificationUtil {
    static final String CHANNEL_ID = "root_app_mover";

    private NotificationUtil() {
    }

    public static void showNotification(Context context, int id, String title, String text,
            int progress, int total) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Channels exist only from API 26. Calling this on every update is harmless, because
        // creating a channel with an existing id does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.pref_root_app_mover_title),
                    NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_running)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(total, progress, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // Posting again with the same id replaces the earlier notification, so repeated calls
        // advance a single bar, and setOnlyAlertOnce keeps those updates silent.
        manager.notify(id, builder.build());
    }
}
