package unnamed;

/** Per-app records of the batch that FreezeProgress holds. */
public final class FreezeRecorder {
    private FreezeRecorder() {
    }

    public static void record(String pkg, String label, boolean begins, String error) {
        FreezeProgress.run.record(pkg, label, begins, false, error);
    }
}
