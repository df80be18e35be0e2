/*
 * Base16 codec over a 16-character alphabet. Encoding looks up both digits of each byte in a
 * 512-entry table built once in the constructor, and decoding takes characters in pairs and asks
 * the alphabet for each digit's value.
 */
package unnamed;

import java.io.IOException;

public final class HexCodec extends EncodingBase {
    public final char[] hexDigits;

    public HexCodec(CharAlphabet alphabet) {
        super(alphabet, null);
        this.hexDigits = new char[512];
        char[] cArr = alphabet.chars;
        // The table layout and the nibble shifts rely on exactly 16 digits.
        MiscUtils.assertTrue(cArr.length == 16);
        // First half holds the high-nibble digit of each byte, second half the low-nibble digit
        for (int i = 0; i < 256; i++) {
            char[] cArr2 = this.hexDigits;
            cArr2[i] = cArr[i >>> 4];
            // For example, byte 167 (0xA7) puts the alphabet's character 10 in slot 167 and its
            // character 7 in slot 423.
            cArr2[i | 256] = cArr[i & 15];
        }
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        // Only the first i bytes are encoded, and i must not be greater than the array length.
        MiscUtils.checkRangeIndexes(0, i, bArr.length);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 maps negative bytes to 0..255, so -1 becomes 255 and reads slots
            // 255 and 511.
            int i3 = bArr[i2] & 255;
            char[] cArr = this.hexDigits;
            sb.append(cArr[i3]);
            sb.append(cArr[i3 | 256]);
        }
    }

    @Override
    public final int decodeTo(byte[] bArr, CharSequence charSequence) throws UpdateIoException {
        // Odd-length input is rejected before anything is written, and empty input gives 0 bytes.
        if (charSequence.length() % 2 == 1) {
            throw new UpdateIoException("Invalid input length " + charSequence.length());
        }
        int length = 0;
        for (int i = 0; i < charSequence.length(); i += 2) {
            char cCharAt = charSequence.charAt(i);
            CharAlphabet alphabet = this.alphabet;
            // Each pair makes one byte, high digit first, so bArr needs at least half the input
            // length.
            bArr[length] = (byte) (alphabet.decode(cCharAt) << 4 | alphabet.decode(charSequence.charAt(i + 1)));
            length++;
        }
        return length;
    }

    @Override
    public final EncodingBase newInstance(CharAlphabet alphabet, Character ch) {
        return new HexCodec(alphabet);
    }
}
