package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Access to the app groups (_group). Callers run their statements through database, which is also
 * the source of the invalidation flows on the table. A group row is a SelectableItem (its name,
 * the user-created and pinned flags, its filter and its id gid).
 */
public class GroupDao {
    public final RoomDatabase database;

    public GroupDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * All groups, in the order of their ids.
     */
    public final List getAll() {
        return (List) DBUtil.performBlocking(database, true, false,
                new GroupQueryTask("SELECT * FROM _group ORDER BY gid", 0, Collections.emptyList()));
    }

    /**
     * The group with this id, or null when there is none.
     */
    public final SelectableItem findById(long gid) {
        List groups = (List) DBUtil.performBlocking(database, true, false,
                new GroupQueryTask("SELECT * FROM _group WHERE gid = ?", 0, Collections.singletonList(gid)));
        return groups.isEmpty() ? null : (SelectableItem) groups.get(0);
    }

    /**
     * Adds the group (its id is given by the table) and returns the new id.
     */
    public final long insert(SelectableItem group) {
        return DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "INSERT INTO _group (group_name, user_created, pin, filter) VALUES (?, ?, ?, ?)");
            try {
                bindGroup(statement, group);
                statement.step();
            } finally {
                statement.close();
            }
            return SQLiteConnectionUtil.getLastInsertedRowId(connection);
        });
    }

    /**
     * Writes the group's name, flags and filter to the row with its id; returns the rows changed.
     */
    public final int update(SelectableItem group) {
        return DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "UPDATE _group SET group_name = ?, user_created = ?, pin = ?, filter = ? WHERE gid = ?");
            try {
                bindGroup(statement, group);
                statement.bindLong(5, group.id);
                statement.step();
            } finally {
                statement.close();
            }
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        });
    }

    private static void bindGroup(SQLiteStatement statement, SelectableItem group) {
        statement.bindText(1, group.label);
        statement.bindLong(2, group.userCreated ? 1 : 0);
        statement.bindLong(3, group.pinned ? 1 : 0);
        statement.bindLong(4, group.filter);
    }
}
