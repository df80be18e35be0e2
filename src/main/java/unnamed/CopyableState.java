/*
 * Exposes the RecordState kept by StateBase through Copyable, and makes clone return whatever
 * copyValue produces rather than Object's own copy.
 */
package unnamed;

public final class CopyableState
        extends StateBase
        implements Copyable
{
    @Override
    public final RecordState getState() {
        return state;
    }

    public CopyableState(RecordState recordState) {
        super(recordState);
    }

    @Override
    public final Object clone() {
        return this.copyValue();
    }
}
