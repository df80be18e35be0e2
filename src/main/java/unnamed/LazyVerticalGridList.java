/*
 * Container node for a lazy vertical grid that carries a modifier, a horizontal alignment and a
 * column spec, with one fixed column by default. copy builds a new node with the same settings and
 * deep-copies each child through that child's own copy. toString renders the settings followed by
 * the children's text.
 */
package unnamed;

import java.util.ArrayList;

public final class LazyVerticalGridList extends EmittableContainer {
    public ColumnSpec numColumns;

    public Modifier2 modifier = NoOpModifier.INSTANCE;
    public int horizontalAlignment = 0;

    public LazyVerticalGridList() {
        super(0, 1);
        FixedColumns columns;
        columns = new FixedColumns(1);
        this.numColumns = columns;
    }

    @Override
    public final void setModifier(Modifier2 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Modifier2 getModifier() {
        return this.modifier;
    }

    @Override
    public final UiNode copy() {
        LazyVerticalGridList emittableColumn = new LazyVerticalGridList();
        emittableColumn.modifier = this.modifier;
        emittableColumn.horizontalAlignment = this.horizontalAlignment;
        // The column spec is shared by reference with the copy, while the children below are
        // copied one by one.
        emittableColumn.numColumns = this.numColumns;
        ArrayList list = this.children;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeHint(list, 10));

        int i = 0;
        int j = list.size();

        // The loop visits children by index in order, so the copy keeps the original child order.
        while (i < j) {
            Object obj = list.get(i);
            i++;
            arrayList.add(((UiNode) obj).copy());
        }
        emittableColumn.children.addAll(arrayList);
        return emittableColumn;
    }

    @Override
    public final String toString() {
        String ha = OffsetKey.alignmentName(this.horizontalAlignment);

        String str = String.valueOf(this.numColumns);

        String str1 = this.childrenToString();

        // The text always contains activityOptions=null, because this class holds no such value.
        return "EmittableLazyVerticalGridList(modifier=" + this.modifier + ", horizontalAlignment=" + ha + ", numColumn=" + str + ", activityOptions=null, children=[\n" + str1 + "\n])";
    }
}
