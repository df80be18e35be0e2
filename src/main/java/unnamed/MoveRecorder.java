package unnamed;

/** Per-app records of the batch that MoveProgress holds, with each app's direction. */
public final class MoveRecorder {
    private MoveRecorder() {
    }

    public static void record(String pkg, String label, boolean begins, boolean moveToSd, String error) {
        MoveProgress.run.record(pkg, label, begins, moveToSd, error);
    }
}
