/*
 * A builder for SignalConfigMessage, seeded with the message instance passed to the constructor.
 */
package unnamed;

/** The builder of SignalConfigMessage. */
public final class SignalConfigMessageBuilder extends MessageBuilder {
    public SignalConfigMessageBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
