package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;

import java.util.Iterator;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

/**
 * The running application under the names its callers use, error reporting to the log, the
 * usage-access check, and the default behaviour of a single coroutine context element.
 */
public final class ContextUtils {
    public static final String TAG = "ContextUtils";

    private ContextUtils() {
    }

    /** The running application (CoreApplication.instance, set when it is constructed). */
    public static CoreApplication getContext() {
        return CoreApplication.instance;
    }

    public static Context get() {
        return CoreApplication.instance;
    }

    public static BaseApplication getInstance() {
        return BaseApplication.instance;
    }

    public static BaseApplication getApplication() {
        return BaseApplication.instance;
    }

    public static BaseApplication getApp() {
        return BaseApplication.instance;
    }

    public static BaseApplication getAppContext() {
        return BaseApplication.instance;
    }

    /** The app's window on top (the last one started or resumed), or null when none is. */
    public static Activity getTopActivity() {
        CoreApplication app = CoreApplication.instance;
        ActivityRecord record = app != null ? app.helper : null;
        return record != null ? record.activity : null;
    }

    /** The system's resources (the device's own configuration and locales). */
    public static Resources getResources() {
        return Resources.getSystem();
    }

    public static String logTag() {
        return TAG;
    }

    /*
     * The application sets itself up when it is constructed (CoreApplication.instance); these
     * leave nothing more to do.
     */
    public static void init() {
    }

    public static void initialize() {
    }

    public static void ensureInitialized() {
    }

    public static void reportError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Whether the user let this app read usage statistics (Settings > Usage access). */
    public static boolean isUsageAccessGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasUsageAccess(Context context) {
        return isUsageAccessGranted(context);
    }

    /** A single element answers for its own key only. */
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) {
        return getElement(element, key);
    }

    public static CoroutineContext.Element getElementOf(CoroutineContext.Element element, CoroutineContext.Key key) {
        return getElement(element, key);
    }

    /** Removing its own key leaves the empty context; any other key leaves the element. */
    public static CoroutineContext removeKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return element.getKey().equals(key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return removeKey(element, key);
    }

    public static CoroutineContext removeKeyFrom(CoroutineContext.Element element, CoroutineContext.Key key) {
        return removeKey(element, key);
    }

    /** An iterator over what the producer block yields, run lazily as the iterator advances. */
    public static Iterator wrapIterator(Function2 producer) {
        return SequencesKt.iterator(producer);
    }

    /** The id of the named resource, or null when there is none. */
    public static Integer getResourceIdOrNull(Resources resources, String name, String type, String packageName) {
        int id = resources.getIdentifier(name, type, packageName);
        return id != 0 ? Integer.valueOf(id) : null;
    }
}
