package unnamed;

import androidx.glance.layout.Alignment;

import java.util.ArrayList;

/** A plain box of the widget tree: it only groups its children. */
public final class EmptyGroup extends LayoutGroup {
    public NodeModifier modifier = ModifierFactory.EMPTY;
    /** Where the children sit in the box. */
    public Alignment alignment = Alignment.Companion.getTopStart();

    public EmptyGroup() {
        super();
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
        EmptyGroup group = new EmptyGroup();
        group.modifier = modifier;
        group.alignment = alignment;
        ArrayList<EmittableNode> copies = new ArrayList<>(children.size());
        for (EmittableNode child : children) {
            copies.add(child.copy());
        }
        group.children.addAll(copies);
        return group;
    }

    @Override
    public String toString() {
        return "EmptyGroup(modifier=" + modifier + ", alignment=" + alignment + ", children=[\n" + childrenToString() + "\n])";
    }
}
