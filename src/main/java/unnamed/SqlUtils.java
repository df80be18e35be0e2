package unnamed;

import androidx.room.util.StringUtil;

/** The statements' SQL helpers (Room's StringUtil under the name the callers use). */
public final class SqlUtils {
    private SqlUtils() {
    }

    /** Appends count placeholders ("?,?,?") to builder. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
