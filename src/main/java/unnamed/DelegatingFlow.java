/*
 * Exposes an upstream ValueFlow through the flow interfaces: getValue and collect go straight to
 * upstream, and withDistinct returns this instance when the requested buffering needs no extra
 * operator.
 */
package unnamed;

public final class DelegatingFlow implements StateSource, FlowState, FlowPublisher {
    public final ValueFlow upstream;
    private final dsl job;

    public DelegatingFlow(ValueFlow upstream, clm job) {
        this.upstream = upstream;
        this.job = job;
    }

    @Override
    public final FlowState withDistinct(Layout2 context, int capacity, int onBufferOverflow) {
        // Returns this only when capacity is 0, 1 or -2 and onBufferOverflow is 2; for example,
        // capacity 5 or overflow 0 goes through ResultUtils.fuse.
        if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != 2) {
            return ResultUtils.fuse(this, context, capacity, onBufferOverflow);
        }
        return this;
    }

    @Override
    public final Object getValue() {
        return upstream.getValue();
    }

    @Override
    public final Object collect(ValueCollector collector, bsz continuation) {
        this.upstream.collect(collector, continuation);
        return CoroutineSingleton.COROUTINE_SUSPENDED;
    }
}
