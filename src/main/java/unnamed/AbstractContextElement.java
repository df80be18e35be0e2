package unnamed;

// Base implementation for CoroutineContext elements.
public abstract class AbstractContextElement implements CoroutineContextElement {
    /**
     * Key reported by getKey; it is fixed at construction.
     */
    private final CoroutineKey key;

    public AbstractContextElement(CoroutineKey key) {
        this.key = key;
    }

    /**
     * A single element folds by applying the operation once, to the initial value and itself.
     */
    @Override
    public <R> R fold(R initial, SuspendFunction operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContextElement> E get(CoroutineKey key) {
        return (E) ContextUtils.getElement(this, key);
    }

    @Override
    public CoroutineKey getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineKey key) {
        return ContextUtils.removeKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return SystemStorageUtils.combineContexts(this, context);
    }
}
