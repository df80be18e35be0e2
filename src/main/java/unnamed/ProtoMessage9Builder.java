/*
 * Builds ProtoMessage9 messages by handing the default instance to MessageBuilder.
 */
package unnamed;

/** The builder of ProtoMessage9. */
public final class ProtoMessage9Builder extends MessageBuilder {
    public ProtoMessage9Builder(ProtoMessage9 defaultInstance) {
        super(defaultInstance);
    }
}
