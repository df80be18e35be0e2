package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The consent information update the start window asks for (kind 1). No consent SDK is among the
 * app's libraries, so there is nothing to update: create() gives a task that is already done.
 */
public final class ActivityTask {
    public final IntentExtras2 host;
    public final byte kind;

    public ActivityTask(IntentExtras2 host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    public final Task<Void> create() {
        return Tasks.forResult(null);
    }
}
