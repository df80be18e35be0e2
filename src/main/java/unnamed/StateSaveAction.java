package unnamed;

import kotlin.jvm.functions.Function2;

/** R8-merged save lambdas of state savers (scope, state) -> saved value, by kind. */
public final class StateSaveAction implements Function2<Object, Object, Object> {
    public final byte kind;

    public StateSaveAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object state) {
        // No kind's body (1 is constructed) is in the tree: nothing is saved.
        return null;
    }
}
