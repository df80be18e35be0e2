/*
 * Reads and writes ProtoMessage values as a Codec, giving the message's default instance as the
 * default value; bad proto data surfaces as CorruptDataException and any other throwable is
 * rethrown unchanged.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.logging.Logger;

public final class ProtoCodec implements Codec {

    public static final ProtoCodec INSTANCE = new ProtoCodec();

    public static final ProtoMessage defaultValue = ProtoMessage.getDefaultInstance();

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object readFrom(FileInputStream stream) {
        try {
            return ProtoMessage.parseFrom(stream);
        } catch (Throwable thrown) {
            // This method declares no exceptions, so checked ones are rethrown unchecked.
            if (thrown instanceof InvalidProtoException) {
                throw rethrow(new CorruptDataException("Cannot read proto.", (InvalidProtoException) thrown));
            }
            throw rethrow(thrown);
        }
    }

    @Override
    public final void writeTo(Object instance, ByteSink sink) {
        Message2 message = (ProtoMessage) instance;
        int len = message.computeSerializedSize(null);
        Logger logger = ProtoOutputStream.logger;
        // The buffer is the serialized size capped at 4096 bytes; a 100-byte message gets a
        // 100-byte buffer.
        int bufferSize = len > 4096 ? 4096 : len;
        BufferedSink sink2 = new BufferedSink(sink, bufferSize);
        message.writeTo(sink2);
        // Only bytes still left in the buffer after the write need a flush.
        if (sink2.position > 0) {
            sink2.flush();
        }
    }

    /**
     * The unchecked cast lets any throwable pass as unchecked; the RuntimeException return type
     * only lets callers write throw rethrow(...), since it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
