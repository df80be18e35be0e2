/*
 * A Kotlin coroutine context element that also acts as its own key, chosen by an integer kind;
 * EMPTY and ELEMENT are the two shared instances. fold, get, minusKey and plus behave the same for
 * every kind, handing off to the operation, ContextUtils or the standard plus, and only getKey
 * branches on kind.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key {
	public final int kind;
	public ContextElement(int kind) {
		this.kind = kind;
	}

	public static final ContextElement EMPTY = new ContextElement(0);
	public static final ContextElement ELEMENT = new ContextElement(1);

	@Override
	public Object fold(Object initial, Function2 operation) {
        switch (kind) {
			case 0:
			default:
				return operation.invoke(initial, this);
		}
    }

	@Override
	public CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (kind) {
			case 0:
			default:
				return ContextUtils.getElementOf(this, key);
		}
    }

	@Override
	public CoroutineContext.Key getKey() {
        // Kind 0 always reports EMPTY as its key, even for a separately built kind-0 instance, so
        // every kind-0 element shares one key; any other kind is its own key.
        switch (kind) {
			case 0:
				return EMPTY; // Use the singleton companion as the key
			default:
				return this;
		}
    }

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (kind) {
			case 0:
			default:
				return ContextUtils.removeKeyFrom(this, key);
		}
    }

	@Override
	public CoroutineContext plus(CoroutineContext context) {
        switch (kind) {
			case 0:
			default:
				return CoroutineContext.DefaultImpls.plus(this, context);
		}
    }
}
