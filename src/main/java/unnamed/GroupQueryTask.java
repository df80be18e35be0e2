/*
 * Runs one prepared SQL statement on the SQLiteConnection given to invoke, binding each element of
 * args as a long parameter in order. Mode 0 reads the group_name, user_created, pin, filter and
 * gid columns of each row into a SelectableItem and returns the list. Every other mode runs one
 * step and returns the connection's changed-row count. The statement is closed in every mode, and
 * any failure is rethrown unchanged.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupQueryTask implements UnaryFunction {
    /**
     * Values for the statement's placeholders, the first bound to index 1. Each element must be a
     * Number, or the cast in invoke fails.
     */
    public final List args;
    /**
     * SQL text handed to prepare.
     */
    public final String groupName;
    /**
     * 0 selects the row query. 1, 2 and any other value all take the same write path.
     */
    public final int mode;

    public GroupQueryTask(String str, int i, List list) {
        this.mode = i;
        this.groupName = str;
        this.args = list;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int changes;
            switch (this.mode) {
                case 0: {
                    SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
                    SQLiteStatement cursor = sqlDatabase.prepare(this.groupName);
                    ArrayList arrayList;
                    try {
                        Iterator it = this.args.iterator();
                        // SQLite parameter indexes start at 1, so args [7, 9] bind 7 to ?1 and 9
                        // to ?2.
                        int i = 1;
                        while (it.hasNext()) {
                            cursor.bindLong(i, ((Number) it.next()).longValue());
                            i++;
                        }
                        // Each column index is looked up by name once, so a missing column throws
                        // before any row is read.
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "group_name");
                        int userCreatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "user_created");
                        int pinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "pin");
                        int filterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "filter");
                        int gidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "gid");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            String name = cursor.getText(nameIndex);
                            // SQLite has no boolean type, so flags come back as integers and any
                            // nonzero value reads as true. The long is cast to int first, so only
                            // its low 32 bits count.
                            boolean userCreated = ((int) cursor.getLong(userCreatedIndex)) != 0;
                            boolean pinned = ((int) cursor.getLong(pinIndex)) != 0;
                            // The cast to int keeps only the low 32 bits of the stored value.
                            int filter = (int) cursor.getLong(filterIndex);
                            arrayList.add(new SelectableItem(name, userCreated, pinned, filter, cursor.getLong(gidIndex)));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
                case 1: {
                    SQLiteConnection sqlDatabase2 = (SQLiteConnection) obj;
                    SQLiteStatement cursor2 = sqlDatabase2.prepare(this.groupName);
                    try {
                        Iterator it2 = this.args.iterator();
                        int i2 = 1;
                        while (it2.hasNext()) {
                            cursor2.bindLong(i2, ((Number) it2.next()).longValue());
                            i2++;
                        }
                        // One step executes the write, and any result row it yields is ignored.
                        cursor2.step();
                        // The changed-row count is read from the connection after the step and
                        // before the statement closes.
                        changes = SQLiteConnectionUtil.getTotalChangedRows(sqlDatabase2);
                    } finally {
                        cursor2.close();
                    }
                    // The int is boxed to Integer because invoke returns Object.
                    return changes;
                }
                // Same bind, step and count path as mode 1.
                case 2: {
                    SQLiteConnection sqlDatabase3 = (SQLiteConnection) obj;
                    SQLiteStatement cursor3 = sqlDatabase3.prepare(this.groupName);
                    try {
                        Iterator it3 = this.args.iterator();
                        int i4 = 1;
                        while (it3.hasNext()) {
                            cursor3.bindLong(i4, ((Number) it3.next()).longValue());
                            i4++;
                        }
                        cursor3.step();
                        changes = SQLiteConnectionUtil.getTotalChangedRows(sqlDatabase3);
                    } finally {
                        cursor3.close();
                    }
                    return changes;
                }
                // Any mode other than 0, 1 or 2 also takes the write path.
                default: {
                    SQLiteConnection sqlDatabase4 = (SQLiteConnection) obj;
                    SQLiteStatement cursor4 = sqlDatabase4.prepare(this.groupName);
                    try {
                        Iterator it4 = this.args.iterator();
                        int i6 = 1;
                        while (it4.hasNext()) {
                            cursor4.bindLong(i6, ((Number) it4.next()).longValue());
                            i6++;
                        }
                        cursor4.step();
                        changes = SQLiteConnectionUtil.getTotalChangedRows(sqlDatabase4);
                    } finally {
                        cursor4.close();
                    }
                    return changes;
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable and passes the original object on, so callers see its real
            // type, checked or not.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
