/*
 * Wraps a MessageBase so that clone returns copyState() and getDelegate exposes the inherited
 * delegate.
 */
package unnamed;

public final class CloneableWrapper extends BaseState implements DelegateProvider {
    @Override
    public final Object clone() {
        return copyState();
    }

    @Override
    public final MessageBase getDelegate() {
        return this.delegate;
    }

    public CloneableWrapper(MessageBase base) {
        super(base);
    }
}
