package unnamed;

/** The root freeze batch that BatchCmdSrvc runs: its state is a BatchRun. */
public final class FreezeProgress {
    public static final BatchRun run = new BatchRun("root freeze");

    private FreezeProgress() {
    }

    public static void start() {
        run.start();
    }

    public static void finish(int ok, int count, String error) {
        run.finish(ok, count, error);
    }
}
