package unnamed;

/**
 * The app-wide singleton that the app's handlers take hold of before they report.
 */
public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();

    private AppGlobals() {
    }

    /** Logs an error the app cannot go on from. */
    public static void fatalLog(String message, Throwable error) {
        ErrorLog.report(message, error);
    }
}
