package unnamed;

import java.util.ArrayList;

/** A node of the widget tree that shows its children under a label index and an icon index. */
public final class LabeledIconNode extends ContainerNode {
    public NodeModifier modifier = ModifierFactory.EMPTY;
    public int labelIndex;
    public int iconIndex;

    public LabeledIconNode() {
        super(Integer.MAX_VALUE);
    }

    @Override
    public NodeModifier getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(NodeModifier modifier) {
        this.modifier = modifier;
    }

    /** Deep copy of the children; the modifier is shared. */
    @Override
    public EmittableNode copy() {
        LabeledIconNode node = new LabeledIconNode();
        node.modifier = modifier;
        node.labelIndex = labelIndex;
        node.iconIndex = iconIndex;
        ArrayList<EmittableNode> copies = new ArrayList<>(children.size());
        for (EmittableNode child : children) {
            copies.add(child.copy());
        }
        node.children.addAll(copies);
        return node;
    }

    @Override
    public String toString() {
        return "LabeledIconNode(modifier=" + modifier + ", labelIndex=" + labelIndex + ", iconIndex=" + iconIndex + ", children=[\n" + childrenToString() + "\n])";
    }
}
