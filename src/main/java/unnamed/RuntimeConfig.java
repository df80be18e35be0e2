package unnamed;

/** Run-time switches of the app. extendedDelay doubles the wait before the run log's writer starts. */
public final class RuntimeConfig {
    private static final RuntimeConfig INSTANCE = new RuntimeConfig();

    public volatile boolean extendedDelay;

    public static RuntimeConfig get() {
        return INSTANCE;
    }
}
