package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A visitor of AppItems (AtomicFlags.forEachItem); kind 1 adds each item to the list and never
 * stops the visit.
 */
public final class ItemCollector implements Function1<Object, Object> {
    public final List target;
    public final byte kind;

    public ItemCollector(List target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind == 1 && obj != null) {
            target.add(obj);
        }
        return Boolean.FALSE;
    }
}
