package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets one property of a node being composed, by kind: 0-3 the layout policy, composition
 * locals, key hash and modifier of a TreeNode; 18-20 the modifier, label index and icon index of
 * a LabeledIconNode.
 */
public final class NodeSetter implements Function2<Object, Object, Unit> {
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        switch (kind) {
            case 0:
                ((TreeNode) node).measurePolicy = value;
                break;
            case 1:
                ((TreeNode) node).localMap = (androidx.compose.runtime.CompositionLocalMap) value;
                break;
            case 2:
                ((TreeNode) node).compositeKeyHash = (Integer) value;
                break;
            case 3:
                ((TreeNode) node).modifier = (ElementModifier) value;
                break;
            case 18:
                ((LabeledIconNode) node).setModifier((NodeModifier) value);
                break;
            case 19:
                ((LabeledIconNode) node).labelIndex = ((LabelIndex) value).value;
                break;
            case 20:
                ((LabeledIconNode) node).iconIndex = ((IconIndex) value).value;
                break;
            default:
                // no other kind is constructed in the tree
                break;
        }
        return Unit.INSTANCE;
    }
}
