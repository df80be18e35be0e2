/*
 * Schedules a MultiTypeHolder task and returns the ScheduledFuture that tracks it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskSource {
   ScheduledFuture schedule(MultiTypeHolder task);
}
