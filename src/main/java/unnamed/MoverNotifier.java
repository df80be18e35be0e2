package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.lorsaza.gphone.app2sd.R;

/** The progress notification of a root batch (the app at index idx of total). */
public final class MoverNotifier {
    private MoverNotifier() {
    }

    public static void showProgress(Context context, int id, String title, String text, int idx, int total) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                ChannelIds.getChannelId(context, "root_app_mover"))
                .setSmallIcon(R.drawable.ic_stat_2sd)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(total, idx, false);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
