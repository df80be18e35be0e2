package unnamed;

import java.util.ArrayList;

/**
 * An item of a widget-tree lazy list: its id (explicit, or an implicit one counting down from
 * -2^62), how its single child is aligned, and the child under it.
 */
public final class LazyListItemNode extends LayoutGroup {
    public NodeModifier modifier = ModifierFactory.EMPTY;
    public long itemId;
    public ContentAlignment alignment = new ContentAlignment(0, 1);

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
        LazyListItemNode node = new LazyListItemNode();
        node.modifier = modifier;
        node.itemId = itemId;
        node.alignment = alignment;
        ArrayList<EmittableNode> copies = new ArrayList<>(children.size());
        for (EmittableNode child : children) {
            copies.add(child.copy());
        }
        node.children.addAll(copies);
        return node;
    }

    @Override
    public String toString() {
        return "LazyListItemNode(modifier=" + modifier + ", itemId=" + itemId + ", alignment=" + alignment + ", children=[\n" + childrenToString() + "\n])";
    }
}
