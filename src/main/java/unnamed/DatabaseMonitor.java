package unnamed;

import android.util.Log;

/**
 * Where a database helper reports (FontUtils.setDatabasePermissions, ensureTableSchema): warnings
 * and errors go to the log under the monitor's tag.
 */
public final class DatabaseMonitor {
    public final Channel logger;
    public final Channel reporter;

    public DatabaseMonitor(String tag) {
        this.logger = new Channel(tag);
        this.reporter = this.logger;
    }

    /** One log channel of the monitor. */
    public static final class Channel {
        public final String tag;

        public Channel(String tag) {
            this.tag = tag;
        }

        public void warn(String message) {
            Log.w(tag, message);
        }

        public void error(String message, Object first, Object second) {
            Log.e(tag, message + ": " + first + ", " + second);
        }

        public void report(String table, String message) {
            Log.e(tag, message + ": " + table);
        }
    }
}
