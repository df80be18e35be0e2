package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

/**
 * Waits for an asynchronous result; must not be called on the main thread.
 */
public final class FlowReader {

    private FlowReader() {
    }

    public static Object read(Task<?> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
