package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Environment;
import android.os.StatFs;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Access to the device size history (_device_size_his). Callers build their own statements and run
 * them through database, which is also the source of the invalidation flows on the table.
 * addHistory and addData record the device's sizes now, as the size history worker asks.
 */
public class DeviceSizeHistoryDao {
    public final RoomDatabase database;

    public DeviceSizeHistoryDao(RoomDatabase database) {
        this.database = database;
    }

    /** The periodic record (the history worker's run at time): a row of type 2, and the hourly row. */
    public void addHistory(Context context, long time) {
        record(context, 2, time);
    }

    /** The record taken when sizes were refreshed: a row of type 1 now, and the hourly row. */
    public void addData(Context context) {
        record(context, 1, System.currentTimeMillis());
    }

    /** The record taken when the cache checker has scanned the apps at time: a row of type 1 at time, and the hourly row. */
    public void addCacheData(Context context, long time) {
        record(context, 1, time);
    }

    /**
     * Writes the internal storage's total and used bytes with the summed code, data and cache
     * bytes of the installed apps (-1 where no app's stats could be read): a row of type at time
     * (unless type is 0), and the hourly row (type 0) of the next full hour, updated when it is
     * there (a -1 keeps the stored size) and inserted otherwise.
     */
    public void record(Context context, int type, long time) {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        long total = fs.getTotalBytes();
        long used = total - fs.getAvailableBytes();
        long code = -1L, data = -1L, cache = -1L;
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            long[] sizes = AppSizes.read(context, app.packageName);
            if (sizes[0] == -1L) {
                continue;
            }
            code = Math.max(code, 0L) + sizes[0];
            data = Math.max(data, 0L) + sizes[1];
            cache = Math.max(cache, 0L) + sizes[2];
        }
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            if (type != 0) {
                insert(db, time, type, total, used, code, data, cache);
            }
            long slot = AppSizes.nextFullHour(time);
            try (Cursor row = db.query("SELECT _id, code, data, cache FROM _device_size_his WHERE type = ? AND upt_time = ?",
                    new Object[]{0, slot})) {
                if (row.moveToFirst()) {
                    db.execSQL("UPDATE _device_size_his SET total = ?, used = ?, code = ?, data = ?, cache = ? WHERE _id = ?",
                            new Object[]{total, used, AppSizes.orKept(code, row.getLong(1)), AppSizes.orKept(data, row.getLong(2)),
                                    AppSizes.orKept(cache, row.getLong(3)), row.getLong(0)});
                } else {
                    insert(db, slot, 0, total, used, code, data, cache);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void insert(SupportSQLiteDatabase db, long time, int type, long total, long used, long code, long data,
            long cache) {
        db.execSQL("INSERT INTO _device_size_his (upt_time, type, total, used, code, data, cache) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{time, type, total, used, code, data, cache});
    }
}
