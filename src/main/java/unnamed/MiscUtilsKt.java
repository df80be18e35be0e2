package unnamed;

/**
 * The app's top-level helpers.
 */
public final class MiscUtilsKt {
    private MiscUtilsKt() {
    }

    /** A line of the app's log that tells what the app was doing (before an error is reported). */
    public static void logBreadcrumb(String message) {
        ErrorLog.log(message);
    }
}
