package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Whether the app may post notifications, asking the user for it, and the notification-related
 * system calls.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** Whether the user lets this app's notifications show. */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** From Android 13 posting needs the POST_NOTIFICATIONS permission; before, it is implied. */
    public static boolean hasNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canNotify(Context context) {
        return hasNotificationPermission(context) && areNotificationsEnabled(context);
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static Intent registerReceiverApi33(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int flags) {
        return context.registerReceiver(receiver, filter, broadcastPermission, null, flags);
    }

    /**
     * Asks for notifications: on Android 13+ the permission dialog of the caller (an Activity or
     * a Fragment), before that the app's notification settings. Returns false when the caller is
     * neither.
     */
    public static boolean requestNotificationPermission(Context context, Object caller, Object unused, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            if (caller instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) caller, permissions, requestCode);
                return true;
            }
            if (caller instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) caller).requestPermissions(permissions, requestCode);
                return true;
            }
            if (caller instanceof Fragment) {
                ((Fragment) caller).requestPermissions(permissions, requestCode);
                return true;
            }
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return startForResult(caller, intent, requestCode);
    }

    /** Opens the system settings of one of the app's notification channels. */
    public static boolean openChannelSettings(Context context, Object caller, String channelId, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        return startForResult(caller, intent, requestCode);
    }

    private static boolean startForResult(Object caller, Intent intent, int requestCode) {
        if (caller instanceof Activity) {
            ((Activity) caller).startActivityForResult(intent, requestCode);
            return true;
        }
        if (caller instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) caller).startActivityForResult(intent, requestCode);
            return true;
        }
        if (caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * The result a shortcut-creating activity returns to the launcher for the shortcut. The tree
     * names no id for it; its label stands as the id.
     */
    public static Intent createShortcutResultIntent(Context context, ShortcutBuilder builder) {
        ShortcutInfoCompat.Builder info = new ShortcutInfoCompat.Builder(context, builder.shortLabel.toString())
                .setShortLabel(builder.shortLabel)
                .setIcon(builder.icon)
                .setIntents(builder.intents);
        if (builder.alwaysBadged) {
            info.setAlwaysBadged();
        }
        return ShortcutManagerCompat.createShortcutResultIntent(context, info.build());
    }
}
