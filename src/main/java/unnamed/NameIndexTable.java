/*
 * Describes a named entity with a fixed number of named parameters and answers lookups by position
 * and by name. Names are filled in order through addName. Only when the last name arrives does a
 * name-to-index map replace the initial Empty5.length map, so indexOf finds names only after every
 * parameter is added. Parameter holders, the NameIndex array used for equality and the hash code
 * are all produced lazily by three holders built in the constructor.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NameIndexTable implements NameIndex, Indexed {
    public final boolean[] flags;
    public final NameOwner hash;
    public int index;
    /**
     * Name-to-index lookup; it starts as Empty5.length and is replaced once, when the final name
     * is added.
     */
    public Map length;
    public final String[] name;
    public final String owner;
    /**
     * Stored as a byte, so a count above 127 wraps to a negative value and the byte-sized arrays
     * below cannot be created.
     */
    public final byte parameterCount;
    public final List[] parameterTypes;
    public final GroupsLazyHolder size;
    public final GroupsLazyHolder depth;
    public final GroupsLazyHolder count;

    public NameIndexTable(String str, NameOwner nameOwner, int i) {
        this.owner = str;
        this.hash = nameOwner;
        this.parameterCount = (byte) i;
        // Starts at -1 so that the first addName writes slot 0.
        this.index = -1;
        String[] strArr = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Placeholder text that stays until addName overwrites each slot.
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.name = strArr;
        byte b = this.parameterCount;
        this.parameterTypes = new List[b];
        this.flags = new boolean[b];
        this.length = Empty5.length;
        // All three lazy holders use the same first argument and compute on the first getValue:
        // one yields the parameter holders, one the array compared in equals, and one the hash
        // code.
        this.size = AesGcmSivUtil.createModifier(2, new LazyLookup(this, (byte) 0));
        this.depth = AesGcmSivUtil.createModifier(2, new FactoryLambda(this));
        this.count = AesGcmSivUtil.createModifier(2, new LazyLookup(this, (byte) 1));
    }

    @Override // unnamed.NameIndex
    public final NameIndex getParameter(int i) {
        // Resolves the i-th parameter holder; an out-of-range index throws.
        return ((ParameterHolder[]) this.size.getValue())[i].resolve();
    }

    @Override // unnamed.Indexed
    public final int indexOf(String str) {
        Integer num = (Integer) this.length.get(str);
        if (num != null) {
            return num.intValue();
        }
        // -3 signals a name absent from the map, which includes any name queried before all names
        // are added.
        return -3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NameIndexTable) {
                NameIndex nameIndex = (NameIndex) obj;
                String otherName = nameIndex.getName();
                // Compares this owner with the other object's getName, which for a NameIndexTable
                // is its owner.
                if (this.owner.equals(otherName)) {
                    NameIndexTable nameIndexTable = (NameIndexTable) obj;
                    if (Arrays.equals((NameIndex[]) this.depth.getValue(), (NameIndex[]) nameIndexTable.depth.getValue())) {
                        int otherSize = nameIndex.getSize();
                        byte b = this.parameterCount;
                        // The parameter counts must match before each parameter's name and kind
                        // are compared with FrameUtils.same.
                        if (b == otherSize) {
                            for (int i = 0; i < b; i++) {
                                if (!FrameUtils.same(getParameter(i).getName(), nameIndex.getParameter(i).getName())
                                        || !FrameUtils.same(getParameter(i).getKind(), nameIndex.getParameter(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.NameIndex
    public final List getAnnotations() {
        return EmptyLists.EMPTY_LIST;
    }

    @Override // unnamed.NameIndex
    public final String getName() {
        return this.owner;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the lazy count holder and is computed once and then reused.
        return ((Number) this.count.getValue()).intValue();
    }

    @Override
    public final String toString() {
        return DescriptionUtils.describe(this);
    }

    @Override // unnamed.Indexed
    public final Set getNames() {
        return this.length.keySet();
    }

    @Override // unnamed.NameIndex
    public final int getSize() {
        return this.parameterCount;
    }

    @Override // unnamed.NameIndex
    public final Kind getKind() {
        return KindConstants.DEFAULT;
    }

    public final void addName(String str, boolean z) {
        // Each call advances to the next slot; calling addName more than parameterCount times
        // throws ArrayIndexOutOfBoundsException.
        int i = this.index + 1;
        this.index = i;
        String[] strArr = this.name;
        strArr[i] = str;
        this.flags[i] = z;
        this.parameterTypes[i] = null;
        // once the last name is set, build the name-to-index lookup
        if (i == this.parameterCount - 1) {
            // Duplicate names map to their highest index, because later put calls overwrite
            // earlier ones; for example, names a, b, a give a→2 and b→1.
            HashMap map = new HashMap();
            int total = strArr.length;
            for (int i2 = 0; i2 < total; i2++) {
                map.put(strArr[i2], i2);
            }
            this.length = map;
        }
    }

    @Override // unnamed.NameIndex
    public final List getAnnotationList(int i) {
        List list = this.parameterTypes[i];
        // A slot that never received a list reports the shared empty list rather than null.
        return list == null ? EmptyLists.EMPTY_LIST : list;
    }

    @Override // unnamed.Indexed
    public final String getNameAt(int i) {
        return this.name[i];
    }
}
