package unnamed;

public final class CollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public KFlowCollector collector;
    public final ValueFlow flow;

    public CollectContinuation(ValueFlow flow, SuspendContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption before it re-enters
        // collect.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
