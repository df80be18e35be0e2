package unnamed;

import android.content.Context;

/**
 * Reports an error of the application; report is true when the report was taken. sender, when
 * set, is the EventSender that sends the reporter's events.
 */
public abstract class CrashReporter {
    public Object sender;

    public abstract boolean report(Context context, String message, Throwable error, boolean fatal);
}
