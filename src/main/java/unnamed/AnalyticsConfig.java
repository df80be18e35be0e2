package unnamed;

/**
 * Whether the application sends analytics: only once the user agreed (AnalyticsManager).
 */
public final class AnalyticsConfig {
    private static final AnalyticsConfig INSTANCE = new AnalyticsConfig();

    private AnalyticsConfig() {
    }

    public static AnalyticsConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled() {
        return AnalyticsManager.isEnabled();
    }
}
