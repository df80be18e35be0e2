package unnamed;

/** The root cache clearing batch that BatchCmdSrvc runs: its state is a BatchRun. */
public final class ClearCacheProgress {
    public static final BatchRun run = new BatchRun("root cache clearing");

    private ClearCacheProgress() {
    }

    public static void start() {
        run.start();
    }

    public static void finish(int ok, int count, String error) {
        run.finish(ok, count, error);
    }
}
