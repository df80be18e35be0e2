package unnamed;

/**
 * An immutable string of bytes held in a bytes field of a generated message (KeyValueProto,
 * VersionedKeyValue, PublicKeyMessage, VersionMessage).
 */
public class ProtoBytes {
    public static final ProtoBytes EMPTY = new ProtoBytes(new byte[0]);

    private final byte[] bytes;

    ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}
