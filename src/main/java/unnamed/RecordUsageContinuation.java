/*
 * Holds the state saved across suspension of an AppStorageStats.recordUsage call, and re-enters
 * that call when resumed.
 */
package unnamed;

public final class RecordUsageContinuation extends ContinuationBase
{
    public long deadline;
    public long elapsed;
    public long endTime;
    public String key;
    public int label;
    public long lastTimestamp;
    public Object result;
    public long sampleCount;
    public long seedBits;
    public long startTime;
    public int timestamp;
    public long total;
    public long window;
    public final AppStorageStats owner;
    
    public RecordUsageContinuation(final AppStorageStats owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed before re-entry.
        this.label |= Integer.MIN_VALUE;
        // recordUsage is re-entered with zero and null arguments plus this object as its
        // continuation.
        return this.owner.recordUsage(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }
}
