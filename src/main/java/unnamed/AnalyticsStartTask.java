package unnamed;

/**
 * Stand-in for the start-up work of the analytics client that AnalyticsManager queues once it has
 * the INTERNET permission. No analytics service runs in this build, so there is nothing to start.
 */
public final class AnalyticsStartTask implements Runnable {
    public final AnalyticsManager manager;

    public AnalyticsStartTask(AnalyticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
