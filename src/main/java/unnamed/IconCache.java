package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's own broadcasts (sent to this package only, received by receivers not exported to
 * other apps), starting its services, and loading app icons.
 */
public final class IconCache {

    private IconCache() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(context, receiver, filter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        unregisterReceiver(context, receiver);
    }

    /** Sends the intent to this app only. */
    public static void sendBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void send(Context context, Intent intent) {
        sendBroadcast(context, intent);
    }

    public static void broadcast(Context context, Intent intent) {
        sendBroadcast(context, intent);
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    /** The icon of the installed package, or null when it is not installed. */
    public static Drawable load(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A new, empty SharedInstance; SharedInstance.getInstance keeps the first one made. */
    public static SharedInstance create() {
        return new SharedInstance();
    }

    /**
     * Sets a to b when copy is 1 and leaves it when copy is 0, limb by limb and without a branch
     * (the Ed25519 point math of MiscUtils selects table entries with it).
     */
    public static void copyConditionally(long[] a, long[] b, int copy) {
        int mask = -copy;
        for (int i = 0; i < 10; i++) {
            int x = mask & (((int) a[i]) ^ ((int) b[i]));
            a[i] = ((int) a[i]) ^ x;
        }
    }
}
