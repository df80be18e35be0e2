/*
 * Serializes a BlobPayload by writing its clear and encrypted blobs, in that order, under two
 * named FieldKeys into the EncoderContext. The static initializer builds the shared INSTANCE and
 * both keys once.
 */
package unnamed;

import java.io.IOException;

public final class BlobEncoder implements ProtoEncoder {

    public static final BlobEncoder INSTANCE;
    public static final FieldKey CLEAR_BLOB_KEY;
    public static final FieldKey ENCRYPTED_BLOB_KEY;

    static {
        BlobEncoder blobEncoder = new BlobEncoder();
        INSTANCE = blobEncoder;
        CLEAR_BLOB_KEY = FieldKey.of("clearBlob");
        ENCRYPTED_BLOB_KEY = FieldKey.of("encryptedBlob");

    }

    @Override // unnamed.ProtoEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        BlobPayload payload = (BlobPayload) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The payload is cast to EncryptedBlobs, so any other BlobPayload type throws
        // ClassCastException here.
        context.add(CLEAR_BLOB_KEY, ((EncryptedBlobs) payload).clearBlob);
        context.add(ENCRYPTED_BLOB_KEY, ((EncryptedBlobs) payload).encryptedBlob);
    }
}
