package unnamed;

/**
 * State of the root freeze batch that BatchCmdSrvc runs: whether one is running, and the result of the
 * last one (apps done, apps asked, the error text or null).
 */
public final class FreezeProgress {
    public static volatile boolean running;
    public static volatile int okCount;
    public static volatile int total;
    public static volatile String errors;

    private FreezeProgress() {
    }

    public static void start() {
        running = true;
    }

    public static void finish(int ok, int count, String error) {
        okCount = ok;
        total = count;
        errors = error == null || error.isEmpty() ? null : error;
        running = false;
    }
}
