package unnamed;

/** Per-app records of the batch that UninstallProgress holds. */
public final class UninstallRecorder {
    private UninstallRecorder() {
    }

    public static void record(String pkg, String label, boolean begins, String error) {
        UninstallProgress.run.record(pkg, label, begins, false, error);
    }
}
