package unnamed;

/**
 * The state of one kind of root batch that BatchCmdSrvc runs (move, uninstall, freeze, cache
 * clearing): whether one is running and the result of the last one (apps done, apps asked, the
 * error text or null), the app being worked on, and the last app that failed with its error, which
 * is also written to the app's log. The *Progress and *Recorder classes each hold or share one.
 */
public final class BatchRun {
    private final String name;
    public volatile boolean running;
    public volatile int okCount;
    public volatile int total;
    public volatile String errors;
    public volatile String currentPackage;
    public volatile String currentLabel;
    public volatile boolean toSd;
    public volatile String lastFailedPackage;
    public volatile String lastError;

    public BatchRun(String name) {
        this.name = name;
    }

    public void start() {
        running = true;
    }

    public void finish(int ok, int count, String error) {
        okCount = ok;
        total = count;
        errors = error == null || error.isEmpty() ? null : error;
        running = false;
    }

    /** Called when an app begins (begins true) and again when it ends, with its error or null. */
    public void record(String pkg, String label, boolean begins, boolean moveToSd, String error) {
        if (begins) {
            currentPackage = pkg;
            currentLabel = label;
            toSd = moveToSd;
            return;
        }
        currentPackage = null;
        currentLabel = null;
        if (error != null) {
            lastFailedPackage = pkg;
            lastError = error;
            AppLog.log(BaseApplication.getInstance(), name + " " + pkg + " (" + label + "): " + error);
        }
    }
}
