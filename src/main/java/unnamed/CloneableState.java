/*
 * Wraps a MessageBase through BaseState, answers clone with whatever copyState produces, and hands
 * out the wrapped state through StateHolder.
 */
package unnamed;

/**
 * State implementation that delegates clone operations.
 */
public final class CloneableState extends BaseState implements StateHolder {

    public CloneableState(MessageBase state) {
        super(state);
    }

    @Override
    public Object clone() {
        return copyState();
    }

    @Override
    public MessageBase getWrappedState() {
        return state;
    }
}
