package unnamed;

import androidx.work.ListenableWorker;

/**
 * The results a worker hands back to WorkManager.
 */
public final class ListenableResult {
    private ListenableResult() {
    }

    public static ListenableWorker.Result success() {
        return ListenableWorker.Result.success();
    }

    public static ListenableWorker.Result failure() {
        return ListenableWorker.Result.failure();
    }
}
