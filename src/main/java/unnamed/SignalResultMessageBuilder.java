/*
 * A builder for SignalResultMessage, seeded with the message instance passed to the constructor.
 */
package unnamed;

/** The builder of SignalResultMessage. */
public final class SignalResultMessageBuilder extends MessageBuilder {
    public SignalResultMessageBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
