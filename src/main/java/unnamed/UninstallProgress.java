package unnamed;

/** The root uninstall batch that BatchCmdSrvc runs: its state is a BatchRun. */
public final class UninstallProgress {
    public static final BatchRun run = new BatchRun("root uninstall");

    private UninstallProgress() {
    }

    public static void start() {
        run.start();
    }

    public static void finish(int ok, int count, String error) {
        run.finish(ok, count, error);
    }
}
