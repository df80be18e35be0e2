package unnamed;

// Base64
public abstract class Base64Codec {

    // 64 Base64 chars (6 bits each)
    // 0-25: chars 65-90 ('A'-'Z')
    // 26-51: chars 97-122 ('a'-'z')
    // 52-61: chars 48-57 ('0'-'9')
    // 62: char 43 ('+')
    // 63: char 47 ('/')
    public static final char[] BASE64_CHARS = new char[64];

    /**
     * Maps a char code below 128 to its 6-bit value, with -1 for chars outside the alphabet;
     * filled in the static block.
     */
    public static final byte[] BASE64_INDICES = new byte[128];

    static {
        int index = 0;
        for (char ch = 65 /*'A'*/; ch <= 90 /*'Z'*/; ch++) {
            BASE64_CHARS[index++] = ch;
        }

        for (char ch = 97 /*'a'*/; ch <= 122 /*'z'*/; ch++) {
            BASE64_CHARS[index++] = ch;
        }

        for (char ch = 48 /*'0'*/; ch <= 57 /*'9'*/; ch++) {
            BASE64_CHARS[index++] = ch;
        }

        BASE64_CHARS[index++] = 43 /*'+'*/;
        BASE64_CHARS[index] = 47 /*'/'*/;

        // Every slot starts at -1 so a char missing from the 64-entry table is rejected when
        // decoding.
        for (int i = 0; i < BASE64_INDICES.length; i ++) {
            BASE64_INDICES[i] = -1;
        }

        for (int i = 0; i < 64; i++) {
            BASE64_INDICES[BASE64_CHARS[i]] = (byte) i;
        }

    }
    /**
     * Returns null after logging if the length is not a multiple of 4 or any char is outside the
     * alphabet. The bytes become a String in the platform default charset.
     */
    public static String decodeBase64(String data) {
        char[] chars = data.toCharArray();
        int length = chars.length;
        if ((length % 4) != 0) {
            ErrorLog.log("Length of Base64 encoded input string is not a multiple of 4.");
            return null;
        }
        // Strip all trailing padding characters.
        while (length > 0 && chars[length - 1] == 61 /*'='*/) {
            length--;
        }
        // Counts only unpadded chars, e.g. "TWE=" gives length 3, so 9 / 4 = 2 bytes.
        int outputSize = (length * 3) / 4;
        byte[] output = new byte[outputSize];
        int outPos = 0;
        int i = 0;
        while (i < length) {
            // Up to 4 base 64 characters (6 bits each).
            // 'A' refers to a zero in the 6 bits.
            int ch0 = chars[i++];
            // If only one char remains after stripping, this reads a '=', which has no index and
            // is rejected below.
            int ch1 = chars[i++];
            // Chars cut off by padding count as 'A' (zero bits); the outputSize checks drop their
            // bytes.
            int ch2 = (i < length) ? chars[i++] : 'A';
            int ch3 = (i < length) ? chars[i++] : 'A';

            // Possible characters include A-Z, a-z, 0-9, +, and /.
            if (!(ch0 <= 127 && ch1 <= 127 && ch2 <= 127
                    && ch3 <= 127)) {
                ErrorLog.log("Illegal character in Base64 encoded data.");
                return null;
            }
            // Each char was checked to be at most 127 above, so these lookups stay within the
            // 128-entry table.
            byte d0 = BASE64_INDICES[ch0];
            byte d1 = BASE64_INDICES[ch1];
            byte d2 = BASE64_INDICES[ch2];
            byte d3 = BASE64_INDICES[ch3];

            if (!(d0 >= 0 && d1 >= 0 && d2 >= 0 && d3 >= 0)) {
                ErrorLog.log("Illegal character in Base64 encoded data.");
                return null;
            }

            // 4 base_64 chars (6 bits each) converted to 3 bytes.
            output[outPos++] = (byte) (( (d0 << 2) | (d1 >>> 4)));
            // A final padded group yields only one or two bytes; these checks stop writes past
            // outputSize.
            if (outPos < outputSize) {
                output[outPos++] = (byte)(((d1 & 0xf) << 4) |(d2 >>> 2));
            }
            if (outPos < outputSize) {
                output[outPos++] = (byte) (((d2 & 0x3) << 6) | d3);
            }
        }
        return new String(output);
    }

    public final Alphabet alphabet;
    /** The padding char, or null when output is not padded. */
    public final Character padding;

    public Base64Codec(Alphabet alphabet, Character padding) {
        this.alphabet = alphabet;
        this.padding = padding;
    }

    /** Appends the encoding of the first len bytes of body. */
    public abstract void encodeChunks(StringBuilder chars, byte[] body, int len) throws java.io.IOException;

    /** Decodes str (padding removed) into out and returns the count of bytes written. */
    public abstract int decode(byte[] out, CharSequence str) throws UpdateIoException;

    public abstract Base64Codec withAlphabet(Alphabet alphabet, Character padding);

    /** Encodes the last, partial chunk (len below bytesPerChunk) and pads it if padding is set. */
    public void encodeRemainder(StringBuilder chars, byte[] body, int off, int len) {
        long bitBuffer = 0;
        for (int i = 0; i < len; i++) {
            bitBuffer |= body[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask;
            chars.append(alphabet.chars[charIndex]);
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (padding != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                chars.append(padding.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }

    public CharSequence removePadding(CharSequence str) {
        if (padding == null) {
            return str;
        }
        char padChar = padding.charValue();
        int l = str.length() - 1;
        while (l >= 0 && str.charAt(l) == padChar) {
            l--;
        }
        return str.subSequence(0, l + 1);
    }

    /** The decoded bytes; input that is not valid in this encoding gives an empty array. */
    public byte[] decode(CharSequence str) {
        CharSequence trimmed = removePadding(str);
        byte[] tmp = new byte[(int) (((long) alphabet.bitsPerChar * trimmed.length() + 7L) / 8L)];
        try {
            int len = decode(tmp, trimmed);
            return len == tmp.length ? tmp : java.util.Arrays.copyOf(tmp, len);
        } catch (UpdateIoException e) {
            return new byte[0];
        }
    }

    public String encode(byte[] body) {
        StringBuilder sb = new StringBuilder();
        try {
            encodeChunks(sb, body, body.length);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return sb.toString();
    }
}
