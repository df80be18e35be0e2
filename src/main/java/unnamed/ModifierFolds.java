package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Fold operations that split a widget-node modifier chain: FOLD_NODE into its last background-image
 * element (first) and the chain of all other elements (second); FOLD_LAYOUT does the same for the
 * last click element (ModifierNode) and is NodeKeys.LAYOUT.
 */
public final class ModifierFolds implements Function2<Object, Object, Object> {
    public static final ModifierFolds FOLD_NODE = new ModifierFolds();
    public static final NodeKeys FOLD_LAYOUT = NodeKeys.LAYOUT;

    private ModifierFolds() {
    }

    @Override
    public Object invoke(Object acc, Object element) {
        ValuePair split = (ValuePair) acc;
        if (element instanceof PointerNode) {
            return new ValuePair(element, split.second);
        }
        return new ValuePair(split.first, ((NodeModifier) split.second).then((NodeModifier) element));
    }
}
