package unnamed;

import androidx.core.util.Pools;

/** An ad load request waiting in TaskDispatcher's queue, with the host it is run for; entries are pooled. */
public final class PendingTask {
    public static final Pools.SimplePool<PendingTask> POOL = new Pools.SimplePool<>(16);

    public AdLoadRequest request;
    public Object host;
}
