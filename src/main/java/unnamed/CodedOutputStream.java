/*
 * Buffers protocol-buffer wire-format output in a fixed byte array and hands it to an OutputStream
 * whenever the array runs short. Field writers first call ensureSpace with a worst-case byte
 * count, which may flush the whole buffer. They then call the raw writers (writeVarint32,
 * writeVarint64, writeFixed32LE, writeLittleEndian64), which store at position without bounds
 * checks. Strings and byte arrays manage their own space and may bypass the buffer for data larger
 * than it. Checked exceptions from the stream surface unchecked through sneakyThrow, and the last
 * bytes reach the stream only when flushBuffer is called.
 */
package unnamed;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CodedOutputStream /* extends WidgetUtils: that name is another class in the tree */ {
    /**
     * Receives the warning logged when a string holds unpaired surrogates.
     */
    public static final Logger LOGGER = Logger.getLogger(CodedOutputStream.class.getName());
    /**
     * Fixed at class load, this picks the putByte path in both varint writers.
     */
    public static final boolean useUnsafe = UnsafeAccess.hasArrayOperations;
    public final byte[] buffer;
    /**
     * Always equals buffer.length, which is at least 20.
     */
    public final int bufferLimit;
    public final OutputStream out;

    /**
     * Index of the next free byte; bytes before it are pending and not yet sent to out.
     */
    public int position;

    // AtomicFile is held nowhere and nothing reads this field.
    // public AtomicFile pendingSink;

    public CodedOutputStream(OutputStream outputStream, int bufferSize) {

        if (bufferSize < 0) {
            Preconditions.throwIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        
        // The floor of 20 matches the largest ensureSpace request, so after one flush from
        // position zero any single request fits.
        int siz = Math.max(bufferSize, 20);
        buffer = new byte[siz];
        bufferLimit = siz;

        if (outputStream == null) {
            NoSuchElements.throwNullArgument("out");
            throw null;
        }

        out = outputStream;
    }

    public static int varintLength(int value) {
        // Byte count of an unsigned base-128 varint, from 1 to 5. Subtraction binds before >>>, so
        // 0 gives (352-32*9)>>>6 = 64>>>6 = 1, 128 (24 leading zeros) gives 136>>>6 = 2, and any
        // negative value gives 352>>>6 = 5.
        return 352 - (Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    public static int utf8Length(String sequence) {
        int utf8Length;
        try {
            utf8Length = Utf8Codec.encodedLength(sequence);
        } catch (UnpairedSurrogateException e) {
            // On an unpaired surrogate, falls back to the JDK encoder's byte count, which matches
            // what writeStringNoTag writes in that case.
            utf8Length = sequence.getBytes(TextConstants.UTF_8).length;
        }
        // The result covers the length prefix plus the payload, e.g. 200 bytes of UTF-8 needs 2 +
        // 200 = 202.
        return varintLength(utf8Length) + utf8Length;
    }

    public static int varintLengthLong(long value) {
        // Same idea for 64 bits: 0 gives 64>>>6 = 1, and a negative value gives 640>>>6 = 10.
        return 640 - (Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /**
     * No bounds check: the caller must already have made 4 bytes of room, as writeFixed32NoTag and
     * writeFixed32Field do. Bytes go least significant first, so 0x01020304 is stored as 04 03 02
     * 01.
     */
    public final void writeFixed32LE(int value) {
        int position = this.position;
        byte[] buffer = this.buffer;
        buffer[position] = (byte) value;
        buffer[position + 1] = (byte) (value >> 8);
        buffer[position + 2] = (byte) (value >> 16);
        buffer[position + 3] = (byte) (value >> 24);
        this.position = position + 4;
    }

    // Nothing calls it; its ByteArrayString is the tree's LiteralByteString, whose protobuf base classes are still out of the build.
    // public final void writeByteString(ByteArrayString byteString) {
    //     writeUInt32NoTag(byteString.size());
    //     writeRawBytes(byteString.size(), byteString.bytes);
    // }

    public final void writeFixed32Field(int i, int i2) {
        // 14 covers a tag varint of at most 5 bytes plus 4 payload bytes.
        ensureSpace(14);
        // Wire type 5 marks a 32-bit fixed field; field 1 gives tag byte 0x0D.
        writeVarint32((i << 3) | 5);
        writeFixed32LE(i2);
    }

    /**
     * Writes seven bits per byte, low group first, and sets the high bit on every byte but the
     * last. There is no bounds check, so 10 bytes of room must already exist. For 300 the first
     * byte is 0xAC (low bits 0x2C plus 0x80), then 300>>>7 = 2 is written as 0x02.
     */
    public final void writeVarint64(long value) {
        int position;

        boolean useUnsafe = CodedOutputStream.useUnsafe;

        byte[] buffer = this.buffer;

        // Both loops produce identical bytes; this one stores through UnsafeAccess.memory at
        // byteArrayOffset + position instead of an indexed array store.
        if (useUnsafe) {
            do {
                int i = (int) value;

                position = this.position;
                // True only for 0 through 127, which fit in a final byte without a continuation
                // bit; unsigned shifting makes negative values end after 10 bytes.
                if ((value & (-128)) == 0) {
                    this.position = position + 1;
                    UnsafeAccess.memory.putByte(buffer, UnsafeAccess.byteArrayOffset + position, (byte) i);
                    return;
                } else {
                    this.position = position + 1;
                    UnsafeAccess.memory.putByte(buffer, UnsafeAccess.byteArrayOffset + position, (byte) (i | 128));
                    value >>>= 7;
                }
            } while (true);
        }

        do {
            int i = (int) value;

            position = this.position;
            if ((value & (-128)) == 0) {
                this.position = position + 1;
                buffer[position] = (byte) i;
                return;
            } else {
                this.position = position + 1;
                buffer[position] = (byte) (i | 128);
                value >>>= 7;
            }
        } while (true);
    }

    public final void writeFixed32NoTag(int value) {
        ensureSpace(4);
        writeFixed32LE(value);
    }

    /**
     * Same encoding as writeVarint64 for an int: at most 5 bytes, and a negative int takes all 5
     * because >>> shifts zeros in only 7 bits at a time.
     */
    public final void writeVarint32(int value) {
        int position;
        boolean useUnsafe = CodedOutputStream.useUnsafe;
        byte[] buffer = this.buffer;

        if (useUnsafe) {
            do {
                if ((value & (-128)) == 0) {
                    position = this.position;
                    this.position = position + 1;
                    UnsafeAccess.memory.putByte(buffer, UnsafeAccess.byteArrayOffset + position, (byte) value);
                    return;
                } else {
                    position = this.position;
                    this.position = position + 1;
                    UnsafeAccess.memory.putByte(buffer, UnsafeAccess.byteArrayOffset + position, (byte) ((value & 127) | 128));
                    value >>>= 7;
                }
            } while (true);
        }

        do {
            if ((value & (-128)) == 0) {
                position = this.position;
                this.position = position + 1;
                buffer[position] = (byte) value;
                return;
            } else {
                position = this.position;
                this.position = position + 1;
                buffer[position] = (byte) ((value & 127) | 128);
                value >>>= 7;
            }
        } while (true);
    }

    /**
     * Writes a varint field, so with wire type 0 the tag is just i << 3; 20 bytes covers a 5-byte
     * tag plus a 10-byte value.
     */
    public final void writeInt32Field(int i, int i2) {
        ensureSpace(20);
        writeVarint32(i << 3);
        // Negative values are sign-extended to 64 bits and so take 10 bytes, e.g. -1 becomes nine
        // 0xFF bytes and a final 0x01.
        if (i2 >= 0) {
            writeVarint32(i2);
        } else {
            writeVarint64(i2);
        }
    }

    public final void writeFixed64NoTag(long j) {
        ensureSpace(8);
        writeLittleEndian64(j);
    }

    /**
     * Writes a length-prefixed UTF-8 string; any checked exception from the stream is rethrown
     * unchecked by the outermost catch.
     */
    public final void writeStringNoTag(String str) {
        try {
            try {
                // Each UTF-16 char yields at most 3 UTF-8 bytes, so this is the worst-case payload
                // size.
                int length = str.length() * 3;
                int varintLength = varintLength(length);
                int i = varintLength + length;
                int i2 = this.bufferLimit;
                // If even the worst case cannot fit in an empty buffer, encode into a scratch
                // array and let writeRawBytes handle the overflow.
                if (i > i2) {
                    byte[] encoded = new byte[length];
                    // The returned end offset equals the encoded byte count, since encoding starts
                    // at 0.
                    int i3 = Utf82.encodeUtf8(str, encoded, 0, length);
                    writeUInt32NoTag(i3);
                    writeRawBytes(i3, encoded);
                    return;
                }
                // Otherwise a single flush guarantees room for the prefix plus the worst-case
                // payload.
                if (i > i2 - this.position) {
                    flushBuffer();
                }
                // The real byte count lies between str.length() and the worst case, so when both
                // give the same varint size the prefix size is known before encoding. For 10 chars
                // both need 1 byte; for 50 chars, 50 needs 1 but 150 needs 2, so the exact length
                // is computed first.
                int varintLength2 = varintLength(str.length());
                int i4 = this.position;
                byte[] target = this.buffer;
                try {
                    // When the length prefix size is known in advance, encode in place and fill the prefix afterwards
                    if (varintLength2 == varintLength) {
                        int i5 = i4 + varintLength2;
                        this.position = i5;
                        // Returns the absolute end index in the buffer.
                        int i6 = Utf82.encodeUtf8(str, target, i5, i2 - i5);
                        // Step back to the reserved slot and write the prefix (end minus start
                        // minus prefix size is the payload size), then jump to the end.
                        this.position = i4;
                        writeVarint32((i6 - i4) - varintLength2);
                        this.position = i6;
                        return;
                    }
                    int length2 = Utf8Codec.encodedLength(str);
                    writeVarint32(length2);
                    this.position = Utf82.encodeUtf8(str, target, this.position, length2);
                } catch (UnpairedSurrogateException e) {
                    // Discard any partly written bytes before the outer handler rewrites the
                    // string.
                    this.position = i4;
                    throw e;
                } catch (ArrayIndexOutOfBoundsException e2) {
                    throw new OutOfSpaceException(e2);
                }
            } catch (UnpairedSurrogateException e3) {
                Logger logger = LOGGER;
                Level level = Level.WARNING;
                logger.logp(level, "com.google.protobuf.CodedOutputStream", "inefficientWriteStringNoTag", "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", (Throwable) e3);
                // The JDK encoder replaces ill-formed surrogates instead of throwing, so this path
                // always yields bytes to write.
                byte[] bytes = str.getBytes(TextConstants.UTF_8);
                try {
                    int length3 = bytes.length;
                    writeUInt32NoTag(length3);
                    writeRawBytes(length3, bytes);
                } catch (IndexOutOfBoundsException e4) {
                    throw new OutOfSpaceException(e4);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void writeInt32NoTag(int i) {
        if (i >= 0) {
            writeUInt32NoTag(i);
        } else {
            writeInt64NoTag(i);
        }
    }

    /**
     * Flushes the whole pending buffer rather than just enough bytes, so afterward position is 0
     * and any request up to bufferLimit fits.
     */
    public final void ensureSpace(int i) {
        if (this.bufferLimit - this.position < i) {
            flushBuffer();
        }
    }

    public final void writeTag(int i, int i2) {
        // The field number is shifted left 3 with the wire type in the low 3 bits, e.g. field 2
        // with wire type 2 gives 0x12.
        writeUInt32NoTag((i << 3) | i2);
    }

    public final void writeUInt32NoTag(int i) {
        // 5 bytes is the longest 32-bit varint.
        ensureSpace(5);
        writeVarint32(i);
    }

    public final void writeInt64NoTag(long j) {
        ensureSpace(10);
        writeVarint64(j);
    }

    public final void writeUInt32Field(int i, int i2) {
        ensureSpace(20);
        writeVarint32(i << 3);
        writeVarint32(i2);
    }

    /**
     * Writes bytes [0, position) to out; position resets only after the write returns, so a failed
     * write leaves the data buffered.
     */
    public final void flushBuffer() {
        try {
            int i = this.position;
            this.out.write(this.buffer, 0, i);
            this.position = 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void writeInt64Field(int i, long j) {
        ensureSpace(20);
        writeVarint32(i << 3);
        writeVarint64(j);
    }

    public final void writeFixed64Field(int i, long j) {
        // 18 covers a 5-byte tag plus 8 payload bytes; wire type 1 marks a 64-bit fixed field.
        ensureSpace(18);
        writeVarint32((i << 3) | 1);
        writeLittleEndian64(j);
    }

    /**
     * Same unchecked, least-significant-first layout as writeFixed32LE, over 8 bytes.
     */
    public final void writeLittleEndian64(long value) {
        int position = this.position;

        byte[] buffer = this.buffer;

        buffer[position] = (byte) ((int) (value));
        buffer[position + 1] = (byte) ((int) (value >> 8));
        buffer[position + 2] = (byte) ((int) (value >> 16));
        buffer[position + 3] = (byte) ((int) (value >> 24));
        buffer[position + 4] = (byte) ((int) (value >> 32));
        buffer[position + 5] = (byte) ((int) (value >> 40));
        buffer[position + 6] = (byte) ((int) (value >> 48));
        buffer[position + 7] = (byte) ((int) (value >> 56));

        this.position = position + 8;
    }

    /**
     * Copies length bytes from the start of the given array, which shadows the buffer field;
     * bufferr is the stream's own array.
     */
    public final void writeRawBytes(int length, byte[] buffer) {
        try {
            int bytesWrittenSabe = this.bufferLimit - position;

            byte[] bufferr = this.buffer;
            int lengthh;

            if (bytesWrittenSabe >= length) {
                System.arraycopy(buffer, 0, bufferr, position, length);
                this.position += length;
                return;
            }

            // Fill the rest of the buffer, flush, then copy or write out the remainder
            System.arraycopy(buffer, 0, bufferr, position, bytesWrittenSabe);

            // Marking the buffer full makes flushBuffer write all of it and reset position to 0.
            position = this.bufferLimit;
            this.position = position;
            flushBuffer();
            lengthh = length - bytesWrittenSabe;
            // Remainders that fit are staged in the buffer; larger ones go straight to out. With
            // bufferLimit 20, position 15 and length 30, 5 bytes fill the buffer, it is flushed,
            // and the other 25 are written directly, leaving position 0.
            if (lengthh <= this.bufferLimit) {
                System.arraycopy(buffer, bytesWrittenSabe, bufferr, 0, lengthh);
                position = lengthh;
            } else {
                this.out.write(buffer, bytesWrittenSabe, lengthh);
                return;
            }
            this.position = position;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so no ClassCastException occurs and the original
        // throwable propagates; the RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
