/*
 * run collects the installed package names first, outside any transaction. It then opens
 * MyAppsDb's writable database and, in one transaction, splits the _pkg rows into names still
 * installed and ids of packages that are gone. Gone ids are deleted along with their rows in the
 * linked tables, and new names are inserted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Brings the packages table (_pkg) in line with the installed packages: a row is added for each
 * package that has none, and a package that is gone loses its row, its group links and its size
 * history, all in one transaction.
 */
public final class DbUpdateTask implements Runnable {
    private final Context context;
    private final char kind;

    public DbUpdateTask(Context context, char kind) {
        this.context = context;
        this.kind = kind;
    }

    public DbUpdateTask(int kind, Context context) {
        this(context, (char) kind);
    }

    @Override
    public void run() {
        Set<String> installed = new HashSet<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            installed.add(info.packageName);
        }
        SupportSQLiteDatabase db = MyAppsDb.get().getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            Set<String> known = new HashSet<>();
            ArrayList<Long> gone = new ArrayList<>();
            // Column 0 is pid and column 1 is pkg_name, as in the SELECT. Try-with-resources
            // closes the cursor before any delete or insert runs on the table.
            try (Cursor cursor = db.query("SELECT pid, pkg_name FROM _pkg")) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(1);
                    if (installed.contains(name)) {
                        known.add(name);
                    } else {
                        gone.add(cursor.getLong(0));
                    }
                }
            }
            for (Long pid : gone) {
                Object[] args = {pid};
                // The same pid is removed from _pkg_group and _app_size_his before its own _pkg
                // row.
                db.execSQL("DELETE FROM _pkg_group WHERE pid = ?", args);
                db.execSQL("DELETE FROM _app_size_his WHERE pid = ?", args);
                db.execSQL("DELETE FROM _pkg WHERE pid = ?", args);
            }
            for (String name : installed) {
                if (!known.contains(name)) {
                    // pid is left for the database to assign. Names found in known already have a
                    // row, so each installed package ends with one row from this run.
                    db.execSQL("INSERT INTO _pkg (pkg_name) VALUES (?)", new Object[]{name});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // If anything above throws, setTransactionSuccessful is never reached, so
            // endTransaction rolls back every delete and insert of the run.
            db.endTransaction();
        }
    }
}
