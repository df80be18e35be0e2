package unnamed;

import java.io.IOException;

public interface MessageSchema2 {
    void copyValue(Object obj, Object obj2);

    boolean equalsMessages(Config config, Config config2);

    int getHashCode(ValueHasher valueHasher);

    int getSerializedSize(Config config);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, byte[] bArr, int i, int i2, RegistryLite registryLite) throws ParseException;

    void mergeFromReader(Object obj, ReaderInput readerInput, SharedInstance sharedInstance) throws IOException;

    Config newInstance();

    void writeTo(Object obj, TypedHolder2 typedHolder2) throws IOException;
}
