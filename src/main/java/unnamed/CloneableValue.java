/*
 * Wraps a MessageBase handed to BaseState, returns it through MessageHolder, and makes clone
 * delegate to copy.
 */
package unnamed;

public final class CloneableValue extends BaseState implements MessageHolder {

    @Override
    public final Object clone() {
        return copy();
    }


    @Override
    public final MessageBase getMessage() {
        return message;
    }

    public CloneableValue(MessageBase baseMessage) {
        super(baseMessage);
    }
}
