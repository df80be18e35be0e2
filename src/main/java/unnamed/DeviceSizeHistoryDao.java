package unnamed;

import androidx.room.RoomDatabase;

/**
 * Access to the device size history (_device_size_his). Callers build their own statements and run
 * them through database, which is also the source of the invalidation flows on the table.
 */
public class DeviceSizeHistoryDao {
    public final RoomDatabase database;

    public DeviceSizeHistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
