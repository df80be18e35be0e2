package unnamed;

/**
 * The size scan's progress (AppSizeStatsCollector), written to the app's log beside its start
 * line ("calc size task: start").
 */
public final class ProgressLog {
    private ProgressLog() {
    }

    public static void report(int counted, int total) {
        Logger2.log(null, "calc size task: " + counted + "/" + total);
    }
}
