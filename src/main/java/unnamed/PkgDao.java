package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the packages (_pkg), whose row ids (pid) the groups and the size history refer to.
 * Callers run their statements through database, which is also the source of the invalidation flows
 * on the table.
 */
public class PkgDao {
    public final RoomDatabase database;

    public PkgDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The apps of the stored packages (_pkg, in the order of their ids) that are still installed.
     * The query runs at once, so the call never suspends; continuation is the caller's, unused.
     */
    @SuppressWarnings("unchecked")
    public final Object loadAll(Object continuation) {
        List<String> names = DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT pkg_name FROM _pkg ORDER BY pid");
            try {
                List<String> found = new ArrayList<>();
                while (statement.step()) {
                    found.add(statement.getText(0));
                }
                return found;
            } finally {
                statement.close();
            }
        });
        Context context = ActivityChecker.getContext();
        ArrayList<AppItem> apps = new ArrayList<>();
        for (String name : names) {
            AppItem app = AppItem.fromPackage(context, name);
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }
}
