package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 10: whether a value can be saved: asks the parent registry, true when there is none. */
public final class TypeCheckAction implements Function1 {
    public final Object owner;
    public final byte kind;

    public TypeCheckAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        StateRegistry parent = ((SaveableStateHolderImpl) owner).parentRegistry;
        return parent == null || parent.canBeSaved(value);
    }
}
