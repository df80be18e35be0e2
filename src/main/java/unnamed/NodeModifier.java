package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An ordered chain of modifier elements of a widget-tree node. foldIn walks the elements from the
 * first to the last; then() appends another chain.
 */
public interface NodeModifier {

    /** operation(acc, element) for each element in order, starting from initial. */
    Object foldIn(Object initial, Function2 operation);

    /** True when predicate holds for some element. */
    boolean contains(Function1 predicate);

    /** This chain followed by other; the empty modifier adds nothing. */
    default NodeModifier then(NodeModifier other) {
        return other == ModifierFactory.EMPTY ? this : new ModifierFactory.Combined(this, other);
    }
}
