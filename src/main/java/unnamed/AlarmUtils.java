package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

/**
 * Exact alarms of the running app.
 */
public final class AlarmUtils {
    private AlarmUtils() {
    }

    /**
     * Below Android 12 exact alarms need no grant; from Android 12 the alarm service answers. No
     * application or no alarm service reads as not allowed.
     */
    public static boolean canScheduleExactAlarms() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }
}
