package unnamed;

import java.util.Calendar;

/** Time helpers of the size history chart, in the device's time zone. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** A calendar of the device's time zone and locale. */
    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /** The start of the hour that holds time. */
    public static long floorToHour(long time) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
