package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Modifier element with default fold and predicate behaviour.
public interface ModifierDefaults extends Modifier2 {

    @Override
    public default Object accept(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public default boolean isEnabled(ElementNode node) {
        Map map = ModifierRegistry.entries;
        return Boolean.TRUE;
    }

    @Override
    public default boolean evaluate(Function1 predicate) {
        return ((Boolean)predicate.invoke(this)).booleanValue();
    }
}
