package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kind 2 makes a new node with the factory it holds (the node a composer inserts).
 */
public final class FactoryAction implements Function0<Object> {
    public final int kind;
    public final Function0 factory;

    public FactoryAction(int kind, Function0 factory) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
