/*
 * Builds ProtoMessage3 messages by handing the default instance to MessageBuilder.
 */
package unnamed;

/** The builder of ProtoMessage3. */
public final class ProtoMessage3Builder extends MessageBuilder {
    public ProtoMessage3Builder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
