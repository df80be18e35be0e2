package unnamed;

import android.content.Context;

import androidx.work.Data;

import org.json.JSONObject;

import java.util.Set;

/**
 * Log lines and tags of the app's WorkManager work.
 */
public final class AlertBuilder {
    private AlertBuilder() {
    }

    /** An info line of the app's log. */
    public static void logInfo(Context context, String message) {
        ErrorLog.log(context, message);
    }

    /** An error line of the app's log; alert marks it as one to look at. */
    public static void logError(Context context, String message, Throwable error, boolean alert) {
        ErrorLog.report((alert ? "! " : "") + message, error);
    }

    /**
     * The name a work is logged under: its own tags, without the worker class name that
     * WorkManager adds and without the ":ind:" tag that holds the input; the fallback when none is
     * left.
     */
    public static String buildTag(Set<String> tags, String fallback) {
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            if (tag.startsWith(":ind:") || tag.indexOf('.') >= 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(tag);
        }
        return sb.length() > 0 ? sb.toString() : fallback;
    }

    /** The ":ind:" tag that keeps a work's input data as JSON, read back from WorkInfo tags. */
    public static String tagFor(Data data) {
        return ":ind:" + new JSONObject(data.getKeyValueMap());
    }

    /** The application context of the running app. */
    public static Context getContext() {
        return ActivityChecker.getContext();
    }

    /** The application context of the running app (getContext, as the root batch's progress reads it). */
    public static Context applyContext() {
        return getContext();
    }

    /** The running application (null before it is created). */
    public static BaseApplication getCurrent() {
        return (BaseApplication) CoreApplication.instance;
    }

    /** The running application with its caches (the app-details loader reads its tinyCache). */
    public static MainApplication current() {
        return MainApplication.getInstance();
    }

    /** getCurrent under the name the group widget's drawing reads it by. */
    public static BaseApplication getAppState() {
        return getCurrent();
    }

    /** The packed text range from start to end (start in the high 32 bits, end in the low 32). */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    /** The packed text range with start and end each held within 0..length (its direction kept). */
    public static long coerceSelection(int length, long range) {
        int start = Math.max(0, Math.min(TextRange.getStart(range), length));
        int end = Math.max(0, Math.min(TextRange.getEnd(range), length));
        return packRange(start, end);
    }
}
