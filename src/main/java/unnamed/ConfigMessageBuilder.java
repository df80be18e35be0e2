/*
 * Hands its default instance straight to MessageBuilder and adds no state of its own.
 */
package unnamed;

/** The builder of ConfigMessage. */
public final class ConfigMessageBuilder extends MessageBuilder {
    public ConfigMessageBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
