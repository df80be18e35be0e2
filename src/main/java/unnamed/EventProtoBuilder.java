/*
 * Builds EventProto messages starting from the default instance handed in.
 */
package unnamed;

/** The builder of EventProto. */
public final class EventProtoBuilder extends DefaultInstanceBase {
    public EventProtoBuilder(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
