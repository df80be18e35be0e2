package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged Function0 (kind, owner): SavedStateRegistryController's restarter, and kind 3, the id
 * ProcessTagger tags its process with. The bodies of its kinds are nowhere in the tree: they do nothing.
 */
public final class RestarterCallback implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public RestarterCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // body of this kind is nowhere in the tree
        return null;
    }
}
