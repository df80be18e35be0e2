package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

/**
 * Access to the app size history (_app_size_his, joined with _pkg for the package names). Callers
 * build their own statements and run them through database, which is also the source of the
 * invalidation flows on these tables. addHistory and addData record the sizes of the apps in _pkg
 * now, as the size history worker asks.
 */
public class AppSizeHistoryDao {
    public final RoomDatabase database;

    public AppSizeHistoryDao(RoomDatabase database) {
        this.database = database;
    }

    /** The periodic record (the history worker's run at time): rows of type 2, and the hourly rows. */
    public void addHistory(Context context, long time) {
        record(context, 2, time);
    }

    /** The record taken when sizes were refreshed: rows of type 1 now, and the hourly rows. */
    public void addData(Context context) {
        record(context, 1, System.currentTimeMillis());
    }

    /** The record taken when the cache checker has scanned the apps at time: rows of type 1 at time, and the hourly rows. */
    public void addCacheData(Context context, long time) {
        record(context, 1, time);
    }

    /**
     * For each package of _pkg that is installed: its version and code, data and cache bytes (-1
     * where unreadable; the external sizes are not read, -1). A row of type at time is added when
     * type is not 0 and the version or a size differs from the app's hourly row of the next full
     * hour (or there is none); that hourly row (type 0) is then updated, a -1 keeping the stored
     * size, or inserted.
     */
    public void record(Context context, int type, long time) {
        PackageManager pm = context.getPackageManager();
        long slot = AppSizes.nextFullHour(time);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        ArrayList<Object[]> apps = new ArrayList<>();
        try (Cursor pkgs = db.query("SELECT pid, pkg_name FROM _pkg")) {
            while (pkgs.moveToNext()) {
                apps.add(new Object[]{pkgs.getLong(0), pkgs.getString(1)});
            }
        }
        db.beginTransaction();
        try {
            for (Object[] app : apps) {
                long pid = (Long) app[0];
                String pkg = (String) app[1];
                PackageInfo info;
                try {
                    info = pm.getPackageInfo(pkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                long verCode = info.getLongVersionCode();
                String verName = info.versionName == null ? "" : info.versionName;
                long[] sizes = AppSizes.read(context, pkg);
                try (Cursor row = db.query("SELECT _id, ver_code, ver_name, code, data, cache FROM _app_size_his WHERE type = ? AND upt_time = ? AND pid = ?",
                        new Object[]{0, slot, pid})) {
                    boolean there = row.moveToFirst();
                    boolean changed = !there || row.getLong(1) != verCode || !verName.equals(row.getString(2))
                            || row.getLong(3) != sizes[0] || row.getLong(4) != sizes[1] || row.getLong(5) != sizes[2];
                    if (type != 0 && changed) {
                        insert(db, time, type, pid, verCode, verName, sizes);
                    }
                    if (there) {
                        db.execSQL("UPDATE _app_size_his SET ver_code = ?, ver_name = ?, code = ?, data = ?, cache = ? WHERE _id = ?",
                                new Object[]{verCode, verName, AppSizes.orKept(sizes[0], row.getLong(3)),
                                        AppSizes.orKept(sizes[1], row.getLong(4)), AppSizes.orKept(sizes[2], row.getLong(5)),
                                        row.getLong(0)});
                    } else {
                        insert(db, slot, 0, pid, verCode, verName, sizes);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The package's id in _pkg (0 when it is not there) and the number of its recorded sizes. */
    public long[] recorded(String pkg) {
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query(
                "SELECT P.pid, COUNT(S._id) FROM _pkg AS P LEFT JOIN _app_size_his AS S ON S.pid = P.pid WHERE P.pkg_name = ? GROUP BY P.pid",
                new Object[]{pkg})) {
            return c.moveToFirst() ? new long[]{c.getLong(0), c.getLong(1)} : new long[]{0L, 0L};
        }
    }

    private static void insert(SupportSQLiteDatabase db, long time, int type, long pid, long verCode, String verName,
            long[] sizes) {
        db.execSQL("INSERT INTO _app_size_his (upt_time, type, pid, ver_code, ver_name, code, data, cache, ext_code, ext_data, ext_cache)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, -1, -1, -1)",
                new Object[]{time, type, pid, verCode, verName, sizes[0], sizes[1], sizes[2]});
    }
}
