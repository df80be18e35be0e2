package unnamed;

/**
 * Reports an error of the application; true when the report was taken.
 */
public interface CrashReporter {
    boolean report(CoreApplication app, String message, Throwable error, boolean fatal);
}
