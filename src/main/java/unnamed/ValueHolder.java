/*
 * Wraps a single coroutine Job reference that is fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ValueHolder {
    public final Job value;

    public ValueHolder(Job job) {
        this.value = job;
    }
}
