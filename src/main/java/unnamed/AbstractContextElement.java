package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Base implementation for CoroutineContext elements.
public abstract class AbstractContextElement implements CoroutineContext.Element {
    /**
     * Key reported by getKey; it is fixed at construction.
     */
    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    /**
     * A single element folds by applying the operation once, to the initial value and itself.
     */
    @Override
    public <R> R fold(R initial, Function2 operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key key) {
        return (E) ContextUtils.getElement(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return ContextUtils.removeKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return SystemStorageUtils.combineContexts(this, context);
    }
}
