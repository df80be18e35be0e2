/*
 * Value holder pairing a main view id and a complex view id with a map of children. It has
 * field-by-field equality, a hash and a readable toString, and a second constructor fills in
 * defaults chosen by a bit mask.
 */
package unnamed;

import java.util.Map;

public final class InsertedViewInfo {
    public final int mainViewId;
    public final int complexViewId;
    public final Map children;

    public InsertedViewInfo(int mainViewId, int complexViewId, Map children) {
        this.mainViewId = mainViewId;
        this.complexViewId = complexViewId;
        this.children = children;
    }

    /**
     * Each set bit in i replaces one argument with its default: bit 1 sets mainViewId to -1, bit 2
     * sets complexViewId to -1, bit 4 swaps children for EmptyMaps.EMPTY_MAP. For example, i=5
     * gives mainViewId -1 and an empty map but keeps the given complexViewId.
     */
    public InsertedViewInfo(int mainViewId, int complexViewId, Map children, int i) {
        this((i & 1) != 0 ? -1 : mainViewId, (i & 2) != 0 ? -1 : complexViewId, (i & 4) != 0 ? EmptyMaps.EMPTY_MAP : children);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsertedViewInfo)) {
            return false;
        }
        InsertedViewInfo insertedViewInfo = (InsertedViewInfo) other;
        if (mainViewId != insertedViewInfo.mainViewId) {
            return false;
        }
        if (complexViewId != insertedViewInfo.complexViewId) {
            return false;
        }
        // Children are compared through ObjectChecks.areEqual and not by calling equals directly,
        // so a null map on either side does not throw here.
        if (!ObjectChecks.areEqual(children, insertedViewInfo.children)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(mainViewId) * 31;
        // A null children map adds 0 to the hash; both ids feed the rest of it, so values that are
        // equal under equals hash alike.
        return (this.children == null ? 0 : this.children.hashCode()) + HashUtils.combineHash(complexViewId, hashCode, 31);
    }

    public final String toString() {
        int i = this.mainViewId;
        StringBuilder sb = new StringBuilder("InsertedViewInfo(mainViewId=");
        sb.append(i);
        sb.append(", complexViewId=");
        sb.append(this.complexViewId);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(")");
        return sb.toString();
    }
}
