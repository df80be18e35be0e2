/*
 * Builder node over a BaseMessage that exposes the wrapped message as its delegate and implements
 * clone through cloneBuilder.
 */
package unnamed;

public final class CloneableNode extends MessageBuilderBase implements DelegateAccessor {

    @Override
    public final BaseMessage getDelegate() {
        return delegate;
    }

    public CloneableNode(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
