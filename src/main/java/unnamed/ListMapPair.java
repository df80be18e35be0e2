/*
 * Holds a list and a map in final fields; EMPTY pairs the shared empty list and map from
 * Collections.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ListMapPair {

    public static final ListMapPair EMPTY;
    public final List list;
    public final Map map;
    static {
        EMPTY = new ListMapPair(Collections.EMPTY_LIST, Collections.EMPTY_MAP);
    }

    public ListMapPair(List list2, Map map2) {
        this.map = map2;
        this.list = list2;
    }

}
