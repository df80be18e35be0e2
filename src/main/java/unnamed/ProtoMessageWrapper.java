/*
 * A builder over a ProtoMessage5 that passes it to MessageLiteBuilder and adds nothing more.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageLiteBuilder {

    public ProtoMessageWrapper(ProtoMessage5 protoMessage5) {
        super(protoMessage5);
    }

}
