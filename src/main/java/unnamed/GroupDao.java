package unnamed;

import androidx.room.RoomDatabase;

/**
 * Access to the app groups (_group). Callers run their statements through database, which is also
 * the source of the invalidation flows on the table.
 */
public class GroupDao {
    public final RoomDatabase database;

    public GroupDao(RoomDatabase database) {
        this.database = database;
    }
}
