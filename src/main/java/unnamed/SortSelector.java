package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A sort key selector for CommonUtils2.sortedCopy (kinds 4 and 5: the first and the second key).
 */
public final class SortSelector implements Function1 {
    public final int kind;

    public SortSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // kinds 4 and 5: their key bodies are nowhere in the tree, so every item has no key and the order is kept
        return null;
    }
}
