package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * List helpers over plain collections.
 */
public final class CollectionOps {

    private CollectionOps() {
    }

    /** A new list of mapper's result for each item, in iteration order. */
    public static ArrayList mapTo(Function1 mapper, Iterable items) {
        ArrayList result = items instanceof Collection ? new ArrayList(((Collection) items).size()) : new ArrayList();
        for (Object item : items) {
            result.add(mapper.invoke(item));
        }
        return result;
    }
}
