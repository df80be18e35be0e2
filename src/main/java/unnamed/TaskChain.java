package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A task and what follows it: then(listener) runs the listener once the task completes.
 */
public final class TaskChain<T> {
    public final Task<T> task;

    private TaskChain(Task<T> task) {
        this.task = task;
    }

    public static <T> TaskChain<T> of(Task<T> task) {
        return new TaskChain<>(task);
    }

    public final TaskChain<T> then(OnCompleteListener<T> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }
}
