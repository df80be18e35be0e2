/*
 * Declares what a schema for one message type offers on untyped message objects: merging from a
 * reader, a byte range or another message, plus validation, sizing, equality, hashing, freezing
 * and writing.
 */
package unnamed;

import ads_mobile_sdk.dr0;
import ads_mobile_sdk.lj0;

import java.io.IOException;

public interface MessageSchema {
    dr0 getSchema();

    void mergeFromReader(Object message, Reader reader, lj0 registry) throws IOException;

    void mergeMessages(Object message, Object other);

    void mergeFromBytes(Object message, byte[] buf, int start, int end, ads_mobile_sdk.si options);

    boolean isInitialized(Object message);

    int getSerializedSize(Object message);

    boolean messagesEqual(Object message, Object other);

    void makeImmutable(Object message);

    int hashCodeOf(Object message);

    void writeTo(Object message, Writer writer) throws IOException;
}
