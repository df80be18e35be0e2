/*
 * Wraps one CoroutineContext element around a fixed key. It delegates get, minusKey and plus to
 * the Kotlin default implementations, so subclasses only supply the key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Base implementation for CoroutineContext elements.
public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    /**
     * The key is stored as given and returned by getKey, and the default get and minusKey match
     * against it.
     */
    public AbstractContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    /**
     * Folding a single element applies the operation once, to the initial value and this element.
     */
    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
