/*
 * Enqueues one request as a single-item list through a task that uses this object as its manager.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class WorkEnqueuer {
    public final Operation enqueue(WorkSpecRequest request) {
        List list = Collections.singletonList(request);
        // Throws ClassCastException unless this is a WorkManagerImpl.
        WorkManagerImpl manager = (WorkManagerImpl) this;
        if (!list.isEmpty()) {
            return new WorkEnqueueTask(manager, null, 2, list, 0).enqueue();
        }
        Errors.fail("enqueue needs at least one WorkRequest.");
        return null;
    }
}
