package unnamed;

/**
 * Per-app record of the root uninstall batch: the app being worked on (set when it begins, cleared when
 * it ends), and the last app that failed with its error, also written to the app's log.
 */
public final class UninstallRecorder {
    public static volatile String currentPackage;
    public static volatile String currentLabel;
    public static volatile String lastFailedPackage;
    public static volatile String lastError;

    private UninstallRecorder() {
    }

    public static void record(String pkg, String label, boolean begins, String error) {
        if (begins) {
            currentPackage = pkg;
            currentLabel = label;
            return;
        }
        currentPackage = null;
        currentLabel = null;
        if (error != null) {
            lastFailedPackage = pkg;
            lastError = error;
            AppLog.log(BaseApplication.getInstance(), "root uninstall " + pkg + " (" + label + "): " + error);
        }
    }
}
