package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Fold operations over widget-node modifiers. ALIGN and WIDTH find the last width element,
 * HEIGHT and MIN_SIZE the last height element (null when there is none). LAYOUT splits a chain
 * into its last ModifierNode element (first) and the chain of all other elements (second).
 */
public final class NodeKeys implements Function2<Object, Object, Object> {
    public static final NodeKeys ALIGN = new NodeKeys((byte) 0);
    public static final NodeKeys WIDTH = new NodeKeys((byte) 0);
    public static final NodeKeys HEIGHT = new NodeKeys((byte) 1);
    public static final NodeKeys MIN_SIZE = new NodeKeys((byte) 1);
    public static final NodeKeys LAYOUT = new NodeKeys((byte) 2);

    public final byte kind;

    public NodeKeys(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        switch (kind) {
            case 0:
                return element instanceof ModifierValue ? element : acc;
            case 1:
                return element instanceof HeightValue ? element : acc;
            case 2: {
                ValuePair split = (ValuePair) acc;
                if (element instanceof ModifierNode) {
                    return new ValuePair(element, split.second);
                }
                return new ValuePair(split.first, ((NodeModifier) split.second).then((NodeModifier) element));
            }
            default:
                // no other kind is constructed
                return acc;
        }
    }
}
