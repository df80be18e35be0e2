/*
 * Abstract protobuf-style writer: subclasses implement the tagged and untagged write methods, and
 * static helpers compute in advance how many bytes a value will take. writeStringNoTag is the path
 * for strings whose UTF-16 is ill-formed, encoding them with the platform UTF-8 charset.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoOutputStream {
    public final static Logger LOGGER = Logger.getLogger(ProtoOutputStream.class.getName());
    public final static boolean useFastPath = UnsafeSupport.hasArrayAccess;
    public TypedHolder2 target;
    // Number of bytes the value takes when written as a varint
    public static int computeVarintSize(int i)
    {
        return StringFormatter.intVarintBits(i, 9, 352) >>> 6;
    }
    public abstract void writeFixed64NoTag(long l);

    public abstract void writeGroup(int i, MessageValue messageValue, MessageSchema messageSchema);

    public abstract void writeBool(int i, boolean flag);

    public abstract void writeUInt64(int i, long j);

    public abstract void writeInt32NoTag(int i);

    public abstract void writeSInt64(int i, long j);

    public abstract void writeEnumNoTag(int i);

    public abstract void writeString(int i, String s);

    public abstract void writeUInt32(int i, int j);

    public abstract void writeFixed32(int i, int j);

    public abstract void writeRawLength(int i);

    public abstract void writeMessage(int i, MessagePayload messagePayload);

    /**
     * The size is the UTF-8 byte count plus the length prefix; for ill-formed text the count comes
     * from getBytes, matching what writeStringNoTag writes. For "abc" that is 3 bytes plus a
     * 1-byte prefix, giving 4.
     */
    public static int computeStringSize(String s)
    {
        int i;
        try
        {
            i = Utf8Codec.encodedLength(s);
        }
        catch (IllFormedUtf16Exception illFormedException)
        {
            i = s.getBytes(ByteUtils.UTF8).length;
        }
        return i + computeVarintSize(i);
    }

    public final void writeStringNoTag(String s, IllFormedUtf16Exception cause)
            throws OutputSpaceException
    {
        // The warning is logged before writing because the replacement charset output cannot
        // decode back to the same string.
        LOGGER.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", cause);
        byte[] bytes = s.getBytes(ByteUtils.UTF8);
        try
        {
            // The length prefix must precede the bytes; a write past the end of the buffer is
            // rethrown as the checked OutputSpaceException.
            writeRawLength(bytes.length);
            writeRawBytes(bytes, 0, bytes.length);
            return;
        }
        catch (IndexOutOfBoundsException indexoutofboundsexception)
        {
            throw new OutputSpaceException(indexoutofboundsexception);
        }
    }

    public abstract void writeSFixed32(int i, int j);

    public static int computeSInt64Size(long l)
    {
        // ZigZag maps signed to unsigned so small magnitudes stay short: 0 becomes 0, -1 becomes
        // 1, 1 becomes 2, and -2 becomes 3.
        l = l << 1 ^ l >> 63;
        return computeUInt64Size(l);
    }

    public abstract void writeSInt32(int i, int j);

    public abstract void writeRawByte(byte byte1);

    public static int computeTagSize(int i)
    {
        // The shift makes room for the 3-bit wire type, which fills zero low bits and never
        // changes the length: field 15 gives 120 (1 byte), and field 16 gives 128 (2 bytes).
        return computeVarintSize(i << 3);
    }

    public abstract void writeRawVarint64(long l);

    public abstract void writeRawBytes(byte abyte0[], int i, int j);

    // Number of bytes the value takes when written as a varint
    public static int computeUInt64Size(long l)
    {
        return StringFormatter.longVarintBits(9, l, 640) >>> 6;
    }

    public static int computeSInt32Size(int i)
    {
        // The 32-bit ZigZag form: i >> 31 is all ones for negatives, so -1 maps to 1.
        return computeVarintSize(i >> 31 ^ i << 1);
    }

}
