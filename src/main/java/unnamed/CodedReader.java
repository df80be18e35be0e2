/*
 * Base for protobuf-style field readers: subclasses supply the typed reads and tag handling, while
 * this class keeps a nesting depth and a growable object stack. mergeFrom skips fields and refuses
 * input nested too deeply, and readRawVarint32 finishes a varint from a stream once its first byte
 * is known.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class CodedReader {
    public CodedReader(FormatOptions arg1, int arg2) {
        super();
        // A null options object or a negative index is reported to Preconditions and then ends in
        // a NullPointerException from throw null; only a valid pair is stored, the index becoming
        // the starting depth.
        if (arg1 == null) {
            Preconditions.reportError("format options cannot be null");
            throw null;
        } else if (arg2 >= 0) {
            this.depth = arg2;
            this.stack = arg1;
        } else {
            StringBuilder builder;
            // 15 is the length of the "invalid index: " prefix, so the builder fits it plus the
            // digits: -3 gives 2 + 15 = 17.
            int capacity = String.valueOf(arg2).length() + 15;
            builder = new StringBuilder(capacity);
            Preconditions.reportError(HashUtils.appendValues(builder, "invalid index: ", arg2));
            throw null;
        }
    }

    public int depth;

    public Object stack;

    public CodedReader() {
        super();
    }

    /**
     * Finishes a varint whose first byte is {@code head}; bytes past the 32nd bit are read and dropped.
     */
    public static int readRawVarint32(int head, FileInputStream inputStream) throws IOException {
        int shift;
        int result;
        block4: {
            int read;
            // A clear high bit on the first byte means a one-byte varint, returned as is.
            boolean need_read_head = (head & 0x80) == 0;
            if (need_read_head)
                return head;
            result = head & 0x7f;
            {
                // Up to four more bytes fill bits 7 to 34, and the top bits of the fifth fall off
                // the int. Example: 0xAC then 0x02 gives 0x2C | (2 << 7) = 300.
                for (shift =  7; shift < 32; shift += 7) {
                    read = inputStream.read();
                    if (read == -1) {
                        break block4;
                    }
                    result |=  (read & 0x7f) << shift;
                    need_read_head = (read & 0x80) == 0;
                    if (need_read_head) {
                        return result;
                    }
                }
            }
            // Shift runs 35, 42, 49, 56, 63, so at most five more bytes are discarded, ten in all;
            // a tenth byte still carrying its high bit is malformed, and end of stream at any
            // point is a truncated message.
            while (shift < 64) {
                read = inputStream.read();
                if (read == -1) {
                    break block4;
                } else {
                    need_read_head = (read & 0x80) == 0;
                    if (need_read_head) {
                        return result;
                    }
                }
                shift += 7;
            }
            throw ProtoParseException.malformedVarint();
        }
        throw ProtoParseException.truncatedMessage();
    }

    /**
     * Reads tags until tag 0 or until skipTag returns false; depth is raised around each skip, and
     * a depth of 100 or more before a skip throws ProtocolException.
     */
    public void mergeFrom() throws IOException {
        boolean bl;
        do {
            int n = getTagValue();
            if (n == 0) return;
            int n2 = depth;
            if (n2 >= 100) {
                String s = "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.";
                ProtocolException protocolException = new ProtocolException(s);
                throw protocolException;
            }
            ++n2;
            this.depth = n2;
            bl = skipTag(n);
            this.depth--;
        } while (bl);
    }

    public void addToStack(Object object) {
        int n;
        // Grows the array only when it has fewer than depth + 1 slots, then stores the object at
        // index depth and bumps depth; with depth 4 and length 4, it is first copied to
        // ArrayGrowth.growCapacity(4, 5) slots.
        int n2 = this.depth + 1;
        Object[] object2 = (Object[]) this.stack;
        if ((n = object2.length) < n2) {
            n = ArrayGrowth.growCapacity(n, n2);
            Object[] object3 = Arrays.copyOf((Object[]) this.stack, n);
            this.stack = object3;
        }
        // Re-read because the copy above may have replaced the stack array.
        object2 = (Object[]) this.stack;
        n = this.depth;
        this.depth = n + 1;
        object2[n] = object;
    }

    public CodedReader getSelf() {
        return this;
    }

    public abstract float readFloat() throws ProtoParseException, ProtocolException;

    public abstract boolean readBool() throws ProtoParseException, ProtocolException;

    public abstract String readString() throws IOException;

    public abstract int getLastTag();

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract long readInt64() throws ProtocolException;

    public abstract int readSInt32() throws ProtoParseException, ProtocolException;

    public abstract void readMessage(Schema object, Object object2);

    public abstract int readUInt32() throws ProtocolException;

    public abstract int readEnum() throws ProtocolException;

    public abstract ByteString readBytes();

    public abstract int readSFixed32() throws ProtocolException;

    public abstract void skipField(int bl) throws ProtoParseException, ProtocolException;

    public abstract double readDouble() throws ProtoParseException, ProtocolException;

    public abstract long readFixed64() throws ProtoParseException, ProtocolException;

    public abstract BytesBox readByteBuffer() throws IOException;

    public abstract int readFixed32() throws ProtocolException;

    public abstract int getTagValue();

    public abstract void setRecursionLimit2(int i);

    public abstract long readSFixed64() throws ProtocolException;

    public abstract long readSInt64() throws ProtocolException;

    public abstract CodedReader readGroup(Object arg2);

    public abstract boolean readBoolValue() throws ProtoParseException, ProtocolException;

    public abstract long readUInt64() throws ProtocolException;

    public abstract int pushLimit(int limit) throws ProtoParseException, ProtocolException;

    public abstract int readRawByte() throws ProtocolException;

    public abstract boolean skipTag(int s) throws IOException;
}
