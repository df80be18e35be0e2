package unnamed;

import androidx.room.RoomDatabase;

/**
 * Access to the app size history (_app_size_his, joined with _pkg for the package names). Callers
 * build their own statements and run them through database, which is also the source of the
 * invalidation flows on these tables.
 */
public class AppSizeHistoryDao {
    public final RoomDatabase database;

    public AppSizeHistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
