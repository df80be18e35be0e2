package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the background tasks handed to it one after another, off the main thread.
 */
public final class BackgroundExecutor {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static void execute(BackgroundTask task) {
        executor.execute(task::runTask);
    }
}
