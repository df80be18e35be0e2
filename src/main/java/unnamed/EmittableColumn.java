/*
 * Column node carrying a modifier, a vertical and a horizontal alignment code, and children.
 * toString renders the alignments through IdKey.describe and OffsetKey.describe. copy rebuilds the
 * whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmittableColumn extends EmittableContainer {
    public Modifier2 modifier;
    // Vertical align
    public int verticalAlignment;
    // Horizontal align
    public int horizontalAlignment;

    // Constructor
    public EmittableColumn() {
        // Defaults are the EMPTY modifier and alignment 0 on both axes.
        super(0, 3);
        modifier            = ModifierDefaults.EMPTY;
        verticalAlignment   = 0;
        horizontalAlignment = 0;
    }

    @Override
    public final String toString() {
        return "EmittableColumn("
                +"modifier="              +modifier           +", "
                +"verticalAlignment="     +IdKey.describe(verticalAlignment) +", "
                +"horizontalAlignment="   +OffsetKey.describe(horizontalAlignment) +", "
                +"children=[\n"           +childrenToString()  +"\n])";
    }

    @Override public final void setModifier(Modifier2 value) {
        modifier = value;
    }

    @Override public final Modifier2 getModifier() {
        return modifier;
    }

    // Overrides
    @Override public final EmittableNode copy() {
        // Deep copy: the alignments are copied and each child is copied through its own copy.
        // Edits to the new column's children therefore do not reach the original. The modifier
        // object itself is shared by both columns.
        EmittableColumn column = new EmittableColumn();
        column.setModifier(getModifier());
        column.verticalAlignment    = verticalAlignment;
        column.horizontalAlignment  = horizontalAlignment;
        List list = children;
        // Presized with CollectionUtils.sizeOrDefault(children, 10) before the copies are added.
        ArrayList list1 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for(Iterator iterator = list.iterator(); iterator.hasNext(); list1.add(((EmittableNode)iterator.next()).copy()));
        column.children.addAll(list1);
        return column;
    }
}
