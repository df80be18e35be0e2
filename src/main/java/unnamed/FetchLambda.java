package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * R8-merged lambda class run once both config loads have finished; kind selects the body. Kind 4
 * activates: the fetched values replace the activated ones when they were fetched later.
 */
public final class FetchLambda implements OnSuccessListener<Object> {
    public final RemoteConfigClient client;
    public final Task fetchedTask;
    public final Task activatedTask;
    public final byte kind;

    public FetchLambda(RemoteConfigClient client, Task fetchedTask, Task activatedTask, byte kind) {
        this.client = client;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object unused) {
        if (kind != 4) {
            // No other kind is constructed.
            return;
        }
        RemoteConfigCache fetched = (RemoteConfigCache) fetchedTask.getResult();
        RemoteConfigCache activated = (RemoteConfigCache) activatedTask.getResult();
        if (fetched == null || fetched.fetchTime == 0) {
            return;
        }
        if (activated == null || fetched.fetchTime > activated.fetchTime) {
            client.activatedCache.put(fetched);
        }
    }
}
