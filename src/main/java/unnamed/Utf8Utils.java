/*
 * Holds the UTF-8 processor chosen at class load and packs the trailing bytes of an unfinished
 * multi-byte sequence into one int. Variant 1 is chosen only when FieldAccessor reports both
 * unsafe and buffer access and PlatformSupport.isSupported() is false. Every other case gets
 * variant 0.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final SystemStorageUtils processor;

    static {
        Utf8Processor selected = FieldAccessor.unsafeAvailable && FieldAccessor.bufferAvailable && !PlatformSupport.isSupported() ? new Utf8Processor(1) : new Utf8Processor(0);
        processor = selected;
    }

    public static int packTwoBytes(int a, int b) {
        // As signed bytes, a lead above -12 (0xF4) or a continuation byte above -65 (0xBF) is not
        // valid UTF-8.
        if (a > -12 || b > -65) {
            return -1;
        }
        return a ^ (b << 8);
    }

    public static int packThreeBytes(int a, int b, int c) {
        if (a > -12 || b > -65 || c > -65) {
            return -1;
        }
        return a ^ (b << 8) ^ (c << 16);
    }

    // Packs the trailing bytes of an unfinished multi-byte sequence into one state value, or -1 if malformed.
    public static int decodeIncomplete(byte[] bytes, int index, int limit) {
        int a = bytes[index - 1];
        // limit - index counts the bytes after the lead byte at index - 1. For example, index 1
        // and limit 2 leave one byte, so packTwoBytes runs.
        switch (limit - index) {
            case 0:
                if (a <= -12) {
                    return a;
                }
                return -1;
            case 1:
                return packTwoBytes(a, bytes[index]);
            case 2:
                return packThreeBytes(a, bytes[index], bytes[index + 1]);
            default:
                // Three or more bytes after the lead would no longer be an unfinished sequence.
                throw new AssertionError();
        }
    }
}
