package unnamed;

/**
 * The application's screen tracker, which CoreApplication registers for the windows' lifecycle.
 */
public final class AnalyticsTrackers {
    public static final AnalyticsTracker INSTANCE = AnalyticsTracker.getInstance();

    private AnalyticsTrackers() {
    }
}
