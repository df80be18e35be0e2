package unnamed;

import kotlin.jvm.functions.Function0;

/** R8-merged lambdas telling whether a scroll state can scroll further: kind 0 backward, kind 1 forward. */
public final class ScrollBoundCheck implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public ScrollBoundCheck(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Neither kind's body is in the tree: no further scrolling is reported.
        return Boolean.FALSE;
    }
}
