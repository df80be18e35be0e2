package unnamed;

import kotlin.ResultKt;

/**
 * For a coroutine step resumed with a result: a failed result is thrown as its exception, any
 * other value passes.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfError(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** When the package was first installed (ms since the epoch), or 0 when it is not installed or the system does not say. */
    public static long firstInstallTime(String packageName) {
        android.content.pm.PackageInfo info = PackageUtils.getPackageInfoSafe(
                PackageUtils.getPackageManagerFor(ContextUtils.getAppContext()), packageName, 0L);
        return info != null ? info.firstInstallTime : 0L;
    }
}
