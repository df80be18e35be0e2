package unnamed;

/**
 * The process's handler of uncaught exceptions, installed once before the application is made:
 * the application counts and reports the crash (CoreApplication.onUncaughtException), then the
 * handler that was there before takes it.
 */
public final class StartupHook implements Thread.UncaughtExceptionHandler {
    public static volatile boolean installed;

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        CoreApplication app = CoreApplication.instance;
        if (app != null) {
            app.onUncaughtException(thread, error);
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
