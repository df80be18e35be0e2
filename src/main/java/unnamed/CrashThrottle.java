package unnamed;

/**
 * When the application last reported a crash (milliseconds), for CoreApplication's ten-minute
 * report window.
 */
public final class CrashThrottle {
    private static final CrashThrottle INSTANCE = new CrashThrottle();

    public volatile long lastReportTime;

    private CrashThrottle() {
    }

    public static CrashThrottle getInstance() {
        return INSTANCE;
    }
}
