package unnamed;

/**
 * Base of the generated key messages (KeyValueProto, VersionedKeyValue, PublicKeyMessage,
 * VersionMessage): a generated message whose bytes fields hold ProtoBytes.
 */
public abstract class MessageBase extends ProtoMessageBase {

    /** The parser of this message type (request 7). */
    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(7);
    }

    /**
     * Reads a message from its encoded bytes. The field info of these messages is left empty in
     * this build (MessageInfoData.info is ""), so there is no field table to decode the bytes by.
     */
    public static MessageBase parsePartialFrom(MessageBase defaultInstance, ProtoBytes bytes, RegistrySingleton registry) {
        throw new UnsupportedOperationException("no field info to parse " + defaultInstance.getClass().getName());
    }
}
