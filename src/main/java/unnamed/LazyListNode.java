package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A lazy list (column) of the widget tree: its modifier, the horizontal alignment of its items,
 * the activity options its item clicks start activities with (null for none) and the items
 * (LazyListItemNode) under it.
 */
public final class LazyListNode extends LayoutGroup {
    public NodeModifier modifier = ModifierFactory.EMPTY;
    public HorizontalContentAlignment horizontalAlignment = new HorizontalContentAlignment(0);
    public Bundle activityOptions;

    @Override
    public NodeModifier getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(NodeModifier modifier) {
        this.modifier = modifier;
    }

    /** Deep copy of the items; the modifier is shared. */
    @Override
    public EmittableNode copy() {
        LazyListNode node = new LazyListNode();
        node.modifier = modifier;
        node.horizontalAlignment = horizontalAlignment;
        node.activityOptions = activityOptions;
        ArrayList<EmittableNode> copies = new ArrayList<>(children.size());
        for (EmittableNode child : children) {
            copies.add(child.copy());
        }
        node.children.addAll(copies);
        return node;
    }

    @Override
    public String toString() {
        return "LazyListNode(modifier=" + modifier + ", horizontalAlignment=" + horizontalAlignment + ", activityOptions=" + activityOptions + ", children=[\n" + childrenToString() + "\n])";
    }
}
