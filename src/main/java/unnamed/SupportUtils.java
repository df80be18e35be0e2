package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function1;

/** The app database's query flows. */
public final class SupportUtils {
    private SupportUtils() {
    }

    /** The rows read by block (over an SQLiteConnection), read again whenever one of tables changes. */
    public static QueryFlow createQueryFlow(RoomDatabase database, String[] tables, Function1 block) {
        return new QueryFlow(FlowUtil.createFlow(database, false, tables, block));
    }
}
