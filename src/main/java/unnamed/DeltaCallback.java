package unnamed;

import kotlin.jvm.functions.Function1;

/** R8-merged scroll-delta lambdas of scroll states: given a delta, answer how much of it was used. */
public final class DeltaCallback implements Function1<Object, Object> {
    public final Object owner;
    public final byte kind;

    public DeltaCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object delta) {
        // No kind's body (11 is constructed) is in the tree: none of the delta is used.
        return Float.valueOf(0.0f);
    }
}
