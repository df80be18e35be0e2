package unnamed;

/** Per-app records of the batch that ClearCacheProgress holds. */
public final class CacheRecorder {
    private CacheRecorder() {
    }

    public static void record(String pkg, String label, boolean begins, String error) {
        ClearCacheProgress.run.record(pkg, label, begins, false, error);
    }
}
