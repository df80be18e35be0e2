package unnamed;

import androidx.room.RoomDatabase;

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
}
