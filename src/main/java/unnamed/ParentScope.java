package unnamed;

/** An immutable byte string naming a key's type or position (the keyInfo of a key). */
public final class ParentScope {
    private final byte[] bytes;

    private ParentScope(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ParentScope wrap(byte[] bytes) {
        return new ParentScope(bytes.clone());
    }
}
