/*
 * Lists the per-type message operations: creating instances, merging from bytes, a reader or
 * another message, writing, computing size and hash, comparing for equality, checking
 * initialization and making an instance immutable.
 */
package unnamed;

public interface MessageSchema3 {
    void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, ParseContext context);

    int computeHashCode(MessageBase messageBase);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    Object newInstance();

    void mergeFromReader(Object obj, MessageReader reader, ExtensionRegistry registry);

    boolean messageEquals(MessageBase messageBase, MessageBase messageBase2);

    void mergeMessages(Object obj, Object obj2);

    void writeTo(Object obj, MessageWriter writer);

    int getSerializedSize(MessageBase messageBase);
}
