package unnamed;

public final class ContextElement implements CoroutineContextElement, CoroutineKey {
	public final int kind;
	public ContextElement(int kind) {
		this.kind = kind;
	}

	public static final ContextElement EMPTY = new ContextElement(0);
	public static final ContextElement ELEMENT = new ContextElement(1);

	@Override
	public Object fold(Object initial, SuspendFunction operation) {
        switch (kind) {
			case 0:
			default:
				return operation.invoke(initial, this);
		}
    }

	@Override
	public CoroutineContextElement get(CoroutineKey key) {
        switch (kind) {
			case 0:
			default:
				return ContextUtils.getElementOf(this, key);
		}
    }

	@Override
	public CoroutineKey getKey() {
        switch (kind) {
			case 0:
				return EMPTY; // Use the singleton companion as the key
			default:
				return this;
		}
    }

	@Override
	public CoroutineContext minusKey(CoroutineKey key) {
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
				return SystemStorageUtils.combineContexts(this, context);
		}
    }
}
