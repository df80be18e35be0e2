package unnamed;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An R8-merged lambda class told apart by a kind number. Only the kinds its callers construct are
 * written. Kind 9 (SystemStorageUtils.combineContexts) is the fold step of adding coroutine
 * contexts: the element replaces one with its key, and the continuation interceptor stays last.
 */
public final class Options2 implements Function2<Object, Object, Object> {
    public final int kind;

    public Options2(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        if (kind != 9) {
            // No other kind is constructed in the tree.
            return acc;
        }
        CoroutineContext.Element item = (CoroutineContext.Element) element;
        CoroutineContext removed = ((CoroutineContext) acc).minusKey(item.getKey());
        if (removed == EmptyCoroutineContext.INSTANCE) {
            return item;
        }
        ContinuationInterceptor interceptor = removed.get(ContinuationInterceptor.Key);
        if (interceptor == null) {
            return new CombinedContext(removed, item);
        }
        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
        if (left == EmptyCoroutineContext.INSTANCE) {
            return new CombinedContext(item, interceptor);
        }
        return new CombinedContext(new CombinedContext(left, item), interceptor);
    }
}
