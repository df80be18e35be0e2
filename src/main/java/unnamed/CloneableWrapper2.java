/*
 * Wraps a MessageBase in BaseState; clone returns the result of copyState, and getBase hands back
 * the inherited config.
 */
package unnamed;

@SuppressWarnings("CloneDoesntDeclareCloneNotSupportedException")
public final class CloneableWrapper2 extends BaseState implements StateSource {

    @Override
    public final Object clone() {
        return copyState();
    }

    @Override
    public final MessageBase getBase() {
        return config;
    }

    public CloneableWrapper2(MessageBase base) {
        super(base);
    }
}
