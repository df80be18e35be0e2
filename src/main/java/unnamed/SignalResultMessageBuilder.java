package unnamed;

/** The builder of SignalResultMessage. */
public final class SignalResultMessageBuilder extends MessageBuilder {
    public SignalResultMessageBuilder(SignalResultMessage defaultInstance) {
        super(defaultInstance);
    }
}
