package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Reports an error of the application; report is true when the report was taken. sender, when
 * set, is the EventSender that sends the reporter's events.
 */
public abstract class CrashReporter {
    public Object sender;

    public abstract boolean report(Context context, String message, Throwable error, boolean fatal);

    /**
     * A non-fatal error of the application: the primary reporter records it where Firebase is set
     * up in the process, else it goes to the log.
     */
    public static void report(String message, Throwable error) {
        if (CrashReporters.isPrimaryDisabled()) {
            Log.e("CrashReporter", message, error);
            return;
        }
        CrashReporters.primary.report(CoreApplication.instance, message, error, false);
    }
}
