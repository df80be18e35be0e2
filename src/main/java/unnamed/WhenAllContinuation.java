package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Once all tasks have finished, hands back a task already completed with the list of those
 * tasks, in the order given (whatever their outcomes).
 */
public final class WhenAllContinuation implements Continuation {
    public final List tasks;

    public WhenAllContinuation(List tasks) {
        this.tasks = tasks;
    }

    @Override
    public Object then(Task task) {
        ArrayList<Task> list = new ArrayList<>();
        list.addAll(tasks);
        ConfigResult done = new ConfigResult();
        done.setResult(list);
        return done;
    }
}
