package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.Closeable;

/**
 * Whether a window can still be used, index checks of a list view, closing after a failure, and
 * a hash step.
 */
public final class ActivityChecks {

    private ActivityChecks() {
    }

    /** The settings of find-apps widget widgetId, as stored ("widget_find_apps"). */
    public static FindAppsSettings getState(Context context, int widgetId) {
        return FindAppsSettings.load(context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), widgetId);
    }

    /** A window that is neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValid(Activity activity) {
        return isActive(activity);
    }

    public static boolean isUsable(Activity activity) {
        return isActive(activity);
    }

    public static boolean isClosing(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** Closes after the failure; a failure while closing is added to it as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                ExceptionUtils.rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** One hash fold step: (hash + value) * 31. */
    public static int combineHash(int value, int hash) {
        return (hash + value) * 31;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
