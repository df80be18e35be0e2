package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.SystemProperties;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * System properties of the device, app-op checks, and a field updater's compare-and-set.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    public static String getSystemProperty(String key, String defaultValue) {
        return SystemProperties.get(key, defaultValue);
    }

    public static String getSystemPropertyString(String key, String defaultValue) {
        String value = SystemProperties.get(key, "");
        return value.isEmpty() ? defaultValue : value;
    }

    /** The property as a boolean ("1", "y", "yes", "on", "true"); false when absent. */
    public static boolean getSystemPropertyBoolean(String key) {
        return SystemProperties.getBoolean(key, false);
    }

    /** The property as an int; 0 when absent or not a number. */
    public static int getSystemPropertyInt(String key) {
        return SystemProperties.getInt(key, 0);
    }

    /** The mode of the app op for the package (AppOpsManager.MODE_*). */
    public static int checkAppOp(Context context, int op, int uid, String packageName) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(op, uid, packageName);
    }

    public static String modeToString(int mode) {
        switch (mode) {
            case AppOpsManager.MODE_ALLOWED:
                return "allow";
            case AppOpsManager.MODE_IGNORED:
                return "ignore";
            case AppOpsManager.MODE_ERRORED:
                return "deny";
            case AppOpsManager.MODE_DEFAULT:
                return "default";
            case AppOpsManager.MODE_FOREGROUND:
                return "foreground";
            default:
                return "mode=" + mode;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        return updater.compareAndSet(target, expect, update);
    }
}
