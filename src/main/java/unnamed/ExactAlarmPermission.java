/*
 * Asks the system alarm service whether exact alarms may be scheduled, answering true on releases
 * before the check exists.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the app may schedule exact alarms; before Android 12 every app may.
 */
public final class ExactAlarmPermission {
    private ExactAlarmPermission() {
    }

    public static boolean canScheduleExactAlarms() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        // Without an application context or an alarm service the answer is false instead of an
        // exception.
        Context context = CoreApplication.appContext;
        AlarmManager alarmManager = context == null ? null : (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }

    public static boolean isGranted() {
        return canScheduleExactAlarms();
    }
}
