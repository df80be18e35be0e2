package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.Calendar;

/**
 * What the size history records: an app's code, data and cache bytes as the system's storage
 * stats give them (-1 each where they can't be read, e.g. without usage access), and the slot of
 * the hourly rows.
 */
public final class AppSizes {
    private AppSizes() {
    }

    /** {code, data, cache} bytes of pkg on internal storage, or -1s. */
    public static long[] read(Context context, String pkg) {
        try {
            StorageStatsManager ssm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = ssm.queryStatsForPackage(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle());
            return new long[]{stats.getAppBytes(), stats.getDataBytes(), stats.getCacheBytes()};
        } catch (Exception e) {
            return new long[]{-1L, -1L, -1L};
        }
    }

    /**
     * The start of the hour after time; 10:37 gives 11:00, and 10:00 exactly gives 11:00 too.
     * The hourly rows (type 0) are stamped so.
     */
    public static long nextFullHour(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** value, or kept when value is -1 (unknown). */
    public static long orKept(long value, long kept) {
        return value == -1L ? kept : value;
    }
}
