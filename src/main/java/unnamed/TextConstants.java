package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class TextConstants {
    /**
     * Used by CodedOutputStream to encode strings that fail strict UTF-8 encoding.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        Charset.forName("ISO-8859-1"); EMPTY_BYTE_ARRAY = new byte[0]; ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
    }
}
