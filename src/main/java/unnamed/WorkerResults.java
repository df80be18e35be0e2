package unnamed;

import androidx.work.ListenableWorker;

/**
 * The result of a work that ran to its end.
 */
public final class WorkerResults {
    private WorkerResults() {
    }

    public static ListenableWorker.Result done() {
        return ListenableWorker.Result.success();
    }
}
