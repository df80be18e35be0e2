/*
 * Lazy-list item node in an emittable tree; it holds a modifier and a version, and takes its
 * alignment and children from its container base. copy builds a fresh item and deep-copies each
 * child through the child's own copy, so edits to the copy's subtree leave this item's subtree
 * untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmittableLazyListItem extends EmittableContainer
{
    public long version;
    public WidgetModifier modifier;

    public EmittableLazyListItem() {
        modifier = ToastUtil.wrap(
                new MutableStateHolder(LayoutDefaults.DEFAULT));
    }

    @Override
    public final String toString() {
        return "EmittableLazyListItem(modifier=" + modifier + ", alignment=" + alignment + ", children=[\n" +
                childrenToString() + "\n])";
    }

    @Override
    public final void setModifier(WidgetModifier value) {
        modifier = value;
    }

    @Override
    public final WidgetModifier getModifier() {
        return modifier;
    }

    @Override
    public final EmittableNode copy() {
        EmittableLazyListItem emittableLazyStaggeredGridItem = new EmittableLazyListItem();
        emittableLazyStaggeredGridItem.version = version;
        emittableLazyStaggeredGridItem.alignment = alignment;
        List<EmittableNode> list = emittableLazyStaggeredGridItem.children;
        List<EmittableNode> list2 = children;
        // The child copies are gathered in a presized list first, then appended to the new item's
        // own children list.
        List tableNode = new ArrayList(CollectionHelper.sizeOrDefault(list2, 10));
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            tableNode.add(((EmittableNode) it.next()).copy());
        }
        list.addAll(tableNode);

        return emittableLazyStaggeredGridItem;
    }
}
