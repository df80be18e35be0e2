/*
 * Continuation frame for AppStorageStats.saveHourlyRecord. Its public fields hold the method's
 * local values while the call is suspended, and invokeSuspend re-enters the method with this frame
 * so the call can continue.
 */
package unnamed;

public final class ContinuationWithArgs extends ContinuationFrame
{
    public final AppStorageStats owner;
    
    public ContinuationWithArgs(final AppStorageStats owner, final ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = owner;
    }
    
    public int resultFlags;
    public long spilledLong0;
    public long spilledLong1;
    public long spilledLong2;
    public int spilledInt0;
    public long spilledLong3;
    public String spilledString;
    public long spilledLong4;
    public long spilledLong5;
    public long spilledLong6;
    public long spilledLong7;
    public long spilledLong8;
    public long spilledLong9;
    public int spilledInt1;
    public Object result;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of resultFlags before saveHourlyRecord is re-entered with this frame,
        // which marks the call as resuming a suspended run.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.saveHourlyRecord(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }
}
