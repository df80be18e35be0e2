/*
 * UTF-8 helpers. utf8Length finds the encoded size of a String in two loops, a quick skip over
 * ASCII and then per-character sizing. The encode methods pack one to three raw bytes into an int
 * and return -1 when a byte fails their range checks. PROCESSOR is chosen once at class load.
 */
package unnamed;

public abstract class Utf8 {
    public static final bor PROCESSOR;

    public static int encodeTwoBytes(int c1, int c2) {
        if (c1 > -12 || c2 > -65) {
            return -1;
        }
        return c1 ^ (c2 << 8);
    }

    public static int utf8Length(String string) {
        int len = string.length();
        int with3BytesStart = 0;
        // Leading chars below 0x80 cost one byte each, which the total already counts by starting
        // at len.
        while (with3BytesStart < len && string.charAt(with3BytesStart) < '\u0080') {
            with3BytesStart++;
        }
        int utf8Length2 = len;
        while (with3BytesStart < len) {
            char c = string.charAt(with3BytesStart);
            if (c < '\u0800') {
                // For c from 0x80 to 0x7FF, 0x7F minus c is negative, so the shift adds 1; for
                // example, a lone 'é' gives 1 + 1 = 2.
                utf8Length2 += ('\u007f' - c) >>> 31;
                with3BytesStart++;
            } else {
                int length = string.length();
                int utf8Length3 = 0;
                while (with3BytesStart < length) {
                    char c2 = string.charAt(with3BytesStart);
                    if (c2 < '\u0800') {
                        utf8Length3 += ('\u007f' - c2) >>> 31;
                    } else {
                        // Chars from 0x800 up add 2 to their base byte; a valid surrogate pair
                        // adds 2 for each unit, 4 bytes in all, and skips the low half.
                        utf8Length3 += 2;
                        if ('\ud800' <= c2 && c2 <= '\udfff') {
                            // A surrogate whose code point stays below 65536 is unpaired and is
                            // rejected.
                            if (Character.codePointAt(string, with3BytesStart) < 65536) {
                                throw new UnpairedSurrogateException(with3BytesStart, length);
                            }
                            with3BytesStart++;
                        }
                    }
                    with3BytesStart++;
                }
                utf8Length2 += utf8Length3;
            }
        }
        // A total smaller than len means the int overflowed; the reported value adds 2^32 back.
        if (utf8Length2 >= len) {
            return utf8Length2;
        }
        NoSuchElements.reportOverflow(4294967296L + ((long) utf8Length2));
        return 0;
    }

    public static int encodeThreeBytes(int c1, int c2, int c3) {
        if (c1 > -12 || c2 > -65 || c3 > -65) {
            return -1;
        }
        return (c1 ^ (c2 << 8)) ^ (c3 << 16);
    }

    public static int encodePartial(byte[] bb, int offset, int bytesConsumed) {
        byte b1 = bb[offset - 1];
        switch (bytesConsumed - offset) {
            case 0:
                if (b1 > -12) {
                    return -1;
                }
                return b1;
            case 1:
                return encodeTwoBytes(b1, bb[offset]);
            case 2:
                return encodeThreeBytes(b1, bb[offset], bb[offset + 1]);
            default:
                throw new AssertionError();
        }
    }

    static {
        boolean unsafeProcessorPreferred;
        // The processor built with 1 is used only when all three platform checks pass; otherwise
        // the one built with 0 is used.
        if (Platform.UNSAFE_AVAILABLE && Platform.ARRAY_ACCESS && !Vm.isLegacy()) {
            unsafeProcessorPreferred = true;
        } else {
            unsafeProcessorPreferred = false;
        }
        PROCESSOR = unsafeProcessorPreferred ? new ProcessorImpl(1) : new ProcessorImpl(0);
    }
}
