/*
 * Root node of an emittable tree, holding a modifier and a list of child nodes. copy() builds a
 * deep copy by recursively copying each child, while the new root shares the same modifier
 * reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RemoteViewsRoot extends ContainerNode {
    public NodeModifier modifier = ModifierFactory.EMPTY;

    public RemoteViewsRoot() {
        super(2);
    }

    @Override
    public final String toString() {
        return "RemoteViewsRoot(modifier=" + modifier + ", children=[\n" + childrenToString() + "\n])";
    }

    @Override
    public final void setModifier(NodeModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final NodeModifier getModifier() {
        return modifier;
    }

    @Override
    public final EmittableNode copy() {
        RemoteViewsRoot remoteViewsRoot = new RemoteViewsRoot();
        remoteViewsRoot.modifier = modifier;
        List<EmittableNode> list = children;
        // Children are copied into a presized temporary list and then appended in one step, so the
        // new root's children keep their original order.
        ArrayList<EmittableNode> copyChildren = new ArrayList<>(ListUtils.sizeHint(list, 10));
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            copyChildren.add(list.get(i).copy());
        }
        remoteViewsRoot.children.addAll(copyChildren);
        return remoteViewsRoot;
    }
}
