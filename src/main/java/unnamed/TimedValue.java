/*
 * Immutable pair of a long timestamp and a ValueRecord.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final ValueRecord value;

    public TimedValue(long j, ValueRecord value) {
        this.timestamp = j;
        this.value = value;
    }
}
