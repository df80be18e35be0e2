package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The one shared empty, read-only list, under the names its callers use.
 */
public final class EmptyLists {
    public static final List<Object> EMPTY = Collections.emptyList();
    public static final List<Object> INSTANCE = EMPTY;
    public static final List<Object> EMPTY_LIST = EMPTY;

    private EmptyLists() {
    }
}
