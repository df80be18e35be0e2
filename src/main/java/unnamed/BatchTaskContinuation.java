/*
 * Suspension state for BgBatchTaskerSrvc.runBatch. Its fields keep the call's progress across
 * suspensions, and resuming re-enters runBatch with this object.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerSrvc;

public final class BatchTaskContinuation extends Continuation3 {
    public Object result;
    public int counter;
    public String taskId;
    public int index;
    public BatchTask task;
    public int label;
    public final BgBatchTaskerSrvc service;

    public BatchTaskContinuation(BgBatchTaskerSrvc service, Continuation3 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, as Kotlin coroutine state
        // machines expect.
        this.label |= Integer.MIN_VALUE;
        LazyState lazyValue = BgBatchTaskerSrvc.lazyValue;
        return this.service.runBatch(0, 0, null, this);
    }
}
