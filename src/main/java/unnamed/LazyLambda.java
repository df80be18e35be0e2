package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value's initializer of the dashboard's group card, by kind.
 */
public final class LazyLambda implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public LazyLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The bodies of the kinds are nowhere in the tree.
        return null;
    }
}
