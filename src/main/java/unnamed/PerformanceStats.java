/*
 * Exposes UI-thread time totals and the per-task maximum, plus task records and samples.
 */
package unnamed;

import java.util.List;

public interface PerformanceStats {
    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();

    List getTaskRecords();

    List getUiThreadSamples();
}
