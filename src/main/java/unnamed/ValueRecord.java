package unnamed;

/**
 * A recorded long value.
 */
public class ValueRecord {
    public final long value;

    public ValueRecord(long value) {
        this.value = value;
    }
}
