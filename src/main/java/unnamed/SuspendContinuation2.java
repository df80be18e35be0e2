/*
 * Continuation bound to a SuspendTask: each resume stores the value and runs the task's state
 * machine again with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public Mutex continuation;
    public final SuspendTask machine;

    public SuspendContinuation2(SuspendTask machine, Continuation3 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, and the low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return machine.run(this);
    }
}
