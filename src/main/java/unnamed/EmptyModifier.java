package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The modifier with no elements: the start of every chain, of UI nodes (ElementModifier) and of
 * widget nodes (NodeModifier) alike.
 */
public final class EmptyModifier implements ElementModifier, NodeModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public ElementModifier then(ElementModifier other) {
        return other;
    }

    @Override
    public NodeModifier then(NodeModifier other) {
        return other;
    }

    /** No elements: the initial value as it is. */
    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public boolean contains(Function1 predicate) {
        return false;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
