/*
 * Keeps the state of a suspended Hashing.process call in its fields; invokeSuspend stores the
 * resumed result and re-enters process with this object.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendContinuation4 extends Continuation3 {
    public final Hashing owner;
    public Hashing helper;
    public ArrayList items;
    public int index;
    public int label;
    public Object result;

    public SuspendContinuation4(Hashing hashing, Continuation3 originalContinuation) {
        super(originalContinuation);
        this.owner = hashing;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower 31 bits unchanged; for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return Hashing.process(this.owner, null, this);
    }
}
