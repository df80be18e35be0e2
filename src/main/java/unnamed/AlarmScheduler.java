package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * The app's alarms on the elapsed-realtime clock (one instance). Where exact alarms are not
 * allowed (Android 12 and later without the grant) the alarm is set inexact.
 */
public final class AlarmScheduler {
    public static final AlarmScheduler instance = new AlarmScheduler();

    private AlarmScheduler() {
    }

    /** Fires operation at triggerAtElapsed (SystemClock.elapsedRealtime time), waking the device. */
    public void setExact(long triggerAtElapsed, PendingIntent operation) {
        final Context context = AppContextHolder.getContext();
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (AlarmUtils.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtElapsed, operation);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtElapsed, operation);
        }
    }
}
