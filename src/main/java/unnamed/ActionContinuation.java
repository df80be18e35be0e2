/*
 * Saves the suspended locals of Base642.continueFlow and re-enters that function when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ActionContinuation extends Continuation3 {
    public AdUnitCheck scope;
    public VisibilityState flow;
    public ContinuationHolder owner;
    public int label;
    public Object result;

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so continueFlow, called here with null arguments, takes
        // its state from this object.
        this.label |= Integer.MIN_VALUE;
        return Base642.continueFlow(null, null, null, null, this);
    }

    public ActionContinuation(Continuation continuation) {
        super(continuation);
    }
}
