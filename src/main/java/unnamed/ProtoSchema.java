package unnamed;

import java.io.IOException;

/**
 * Schema of one message class: parses bytes into a message and freezes it.
 */
public interface ProtoSchema {
    void mergeFrom(Object message, byte[] data, int start, int end, Object registers) throws IOException;

    void makeImmutable(Object message);
}
