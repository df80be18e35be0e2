/*
 * Turns a SecurityException from sendBroadcast into a false result instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends broadcasts; true when the broadcast went out.
 */
public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    public static boolean send(Context context, Intent intent) {
        try {
            context.sendBroadcast(intent);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
