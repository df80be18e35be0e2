package unnamed;

public final class SuspendContinuation extends Continuation3 {
    public StateHolder holder;
    public Object result;
    // nothing constructs it; PendingResult, DataHandle and WeightedCache.await are held nowhere
//    public PendingResult pending;
    public int label;
//    public DataHandle handle;

    public SuspendContinuation(final ContinuationFrame frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The result is stored first and this continuation is passed in, so the await can read it
        // and resume from the saved label.
//        return WeightedCache.await(null, 0L, this);
        return null;
    }
}
