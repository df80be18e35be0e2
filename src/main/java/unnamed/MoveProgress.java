package unnamed;

/** The root move batch that BatchCmdSrvc runs: its state is a BatchRun. */
public final class MoveProgress {
    public static final BatchRun run = new BatchRun("root move");

    private MoveProgress() {
    }

    public static void start() {
        run.start();
    }

    public static void finish(int ok, int count, String error) {
        run.finish(ok, count, error);
    }
}
