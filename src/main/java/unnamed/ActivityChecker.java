package unnamed;

/**
 * Reports errors of the app's background parts to the app's log.
 */
public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static void logException(String message, Throwable error) {
        ErrorLog.report(message, error);
    }

    public static void log(String message, Throwable error) {
        ErrorLog.report(message, error);
    }
}
