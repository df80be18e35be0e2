package unnamed;

/**
 * Per-app record of the root move batch: the app being moved and its direction (set when it
 * begins, cleared when it ends), and the last app that failed with its error, also written to the
 * app's log.
 */
public final class MoveRecorder {
    public static volatile String currentPackage;
    public static volatile String currentLabel;
    public static volatile boolean toSd;
    public static volatile String lastFailedPackage;
    public static volatile String lastError;

    private MoveRecorder() {
    }

    public static void record(String pkg, String label, boolean begins, boolean moveToSd, String error) {
        if (begins) {
            currentPackage = pkg;
            currentLabel = label;
            toSd = moveToSd;
            return;
        }
        currentPackage = null;
        currentLabel = null;
        if (error != null) {
            lastFailedPackage = pkg;
            lastError = error;
            AppLog.log(BaseApplication.getInstance(), "root move " + pkg + " (" + label + "): " + error);
        }
    }
}
