package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty widget-node modifier (EmptyModifier.INSTANCE), the chain of two modifiers, and the base
 * of single elements.
 */
public final class ModifierFactory {

    /**
     * No elements: folding hands back the initial value, and then() gives the other chain. It is
     * the one empty modifier, EmptyModifier.INSTANCE, which also starts UI-node chains.
     */
    public static final NodeModifier EMPTY = EmptyModifier.INSTANCE;

    private ModifierFactory() {
    }

    /** Two chains, outer's elements before inner's. */
    public static final class Combined implements NodeModifier {
        public final NodeModifier outer;
        public final NodeModifier inner;

        public Combined(NodeModifier outer, NodeModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object foldIn(Object initial, Function2 operation) {
            return inner.foldIn(outer.foldIn(initial, operation), operation);
        }

        @Override
        public boolean contains(Function1 predicate) {
            return outer.contains(predicate) || inner.contains(predicate);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Combined && outer.equals(((Combined) other).outer) && inner.equals(((Combined) other).inner);
        }

        @Override
        public int hashCode() {
            return outer.hashCode() + 31 * inner.hashCode();
        }

        @Override
        public String toString() {
            return "[" + foldIn("", (acc, element) -> ((String) acc).isEmpty() ? element.toString() : acc + ", " + element) + "]";
        }
    }

    /** One element: folding applies the operation to this element once. */
    public abstract static class Element implements NodeModifier {

        @Override
        public Object foldIn(Object initial, Function2 operation) {
            return operation.invoke(initial, this);
        }

        @Override
        public boolean contains(Function1 predicate) {
            return Boolean.TRUE.equals(predicate.invoke(this));
        }
    }
}
