package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the dashboard's group card does with the values it observes, by kind (0 the apps' state,
 * 1 the settings' state, 2 the chosen group).
 */
public final class ObserverLambda implements Function1<Object, Object> {
    public final Object owner;
    public final byte kind;

    public ObserverLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The bodies of the kinds are nowhere in the tree.
        return Unit.INSTANCE;
    }
}
