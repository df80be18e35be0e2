package unnamed;

import kotlin.jvm.functions.Function1;

/** R8-merged restore lambdas of state savers (saved value) -> state, by kind. */
public final class StateRestoreAction implements Function1<Object, Object> {
    public final byte kind;

    public StateRestoreAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        // No kind's body (22 is constructed) is in the tree: nothing is restored.
        return null;
    }
}
