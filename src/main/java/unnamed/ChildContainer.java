/*
 * Component that owns an ordered, growable array of child components. addChild appends a child.
 * collectChildren records the direct children in a shared CollectState and then recurses into each
 * one through Delayer.collect. copyFrom rebuilds the child list by looking up each of the source's
 * children in a map of copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ChildContainer extends ComponentBase {
    /**
     * Only the first childCount slots are live; the array starts with capacity 4 and doubles when
     * full.
     */
    public ComponentBase[] children = new ComponentBase[4];
    public int childCount = 0;

    public void onInit() {
    }

    public final void collectChildren(int i, CollectState collectState, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ComponentBase componentBase = this.children[i2];
            ArrayList arrayList2 = collectState.nodes;
            // The contains check keeps each node in collectState.nodes at most once, even when
            // several parents reach it; the check is a linear scan.
            if (!arrayList2.contains(componentBase)) {
                arrayList2.add(componentBase);
            }
        }
        // Recursion starts only after all direct children are registered, so this container's
        // siblings are listed before any of their descendants.
        for (int i3 = 0; i3 < this.childCount; i3++) {
            Delayer.collect(this.children[i3], i, arrayList, collectState);
        }
    }

    public final void addChild(ComponentBase componentBase) {
        // Adding the container to itself or adding null is silently ignored; duplicate children
        // are not checked.
        if (componentBase != this) {
            if (componentBase == null) {
                return;
            }
            int i = this.childCount + 1;
            ComponentBase[] componentBaseArr = this.children;
            // Doubling example: with 4 children and capacity 4, adding a fifth gives i = 5, so the
            // array is copied to capacity 8.
            if (i > componentBaseArr.length) {
                this.children = (ComponentBase[]) Arrays.copyOf(componentBaseArr, componentBaseArr.length * 2);
            }
            ComponentBase[] componentBaseArr2 = this.children;
            int i2 = this.childCount;
            componentBaseArr2[i2] = componentBase;
            this.childCount = i2 + 1;
        }
    }

    @Override // unnamed.ComponentBase
    public void copyFrom(ComponentBase componentBase, HashMap map) {
        super.copyFrom(componentBase, map);
        ChildContainer childContainer = (ChildContainer) componentBase;
        // The child count is reset and the children are re-added through the map; a child missing
        // from the map yields null, which addChild drops.
        this.childCount = 0;
        for (int i = 0; i < childContainer.childCount; i++) {
            addChild((ComponentBase) map.get(childContainer.children[i]));
        }
    }
}
