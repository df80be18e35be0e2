package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Base of the objects handed to page scripts and root checks, made with a kind. */
public abstract class RootChecker {
    public final int kind;

    public RootChecker(int kind) {
        this.kind = kind;
    }

    /** PackageManager's hidden move call is open only to an app that holds MOVE_PACKAGE (a system app). */
    public static boolean canUseMoveApi(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.MOVE_PACKAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /** The hidden per-app cache deletion is open only to an app that holds DELETE_CACHE_FILES. */
    public static boolean canUseClearCacheApi(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.DELETE_CACHE_FILES") == PackageManager.PERMISSION_GRANTED;
    }
}
