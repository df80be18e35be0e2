package unnamed;

public final class EmitContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public final EmittingCollector owner;

    public EmitContinuation3(EmittingCollector collector, ContinuationRef continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells emit that this continuation is being resumed rather
        // than started fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
