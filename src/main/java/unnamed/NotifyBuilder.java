package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Builds the app's notifications: the fields are set directly, the small icon, time and flags go
 * on {@link #notification}, and {@link #build()} assembles them on the given channel.
 */
public final class NotifyBuilder {
    /** Texts longer than this are cut, as the platform does. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Holds the small icon, the time and the flags of the notification to build. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color = NotificationCompat.COLOR_DEFAULT;
    public int priority;
    public int progress;
    public int progressMax;
    public String groupKey;
    public boolean groupSummary;
    public int groupAlertBehavior = NotificationCompat.GROUP_ALERT_ALL;
    public boolean autoCancel;
    private Bitmap largeIcon;

    public NotifyBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /** Sets the given Notification.FLAG_ bits. */
    public void setFlag(int mask) {
        notification.flags |= mask;
    }

    public void addFlag(int mask) {
        setFlag(mask);
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public Notification build() {
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setShowWhen(notification.when != 0L)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setColor(color)
                .setPriority(priority)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setGroupAlertBehavior(groupAlertBehavior)
                .setAutoCancel(autoCancel || (notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setLargeIcon(largeIcon);
        if (progressMax > 0 || progress > 0) {
            b.setProgress(progressMax, progress, false);
        }
        Notification n = b.build();
        n.flags |= notification.flags;
        n.defaults |= notification.defaults;
        return n;
    }

    /** The text, cut to the platform's maximum length; null stays null. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public static CharSequence trimText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }
}
