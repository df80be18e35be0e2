package unnamed;

/**
 * The characters of a base-2^n encoding and the table that maps each back to its value. For
 * base 64: 6 bits per char, 4 chars per 3-byte chunk.
 */
public final class Alphabet {
    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final byte[] decodabet;
    /** validLengths[n % charsPerChunk]: whether n chars (padding removed) can end the input. */
    public final boolean[] validLengths;

    public Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        this.bitsPerChar = 31 - Integer.numberOfLeadingZeros(chars.length);
        int zeroes = Integer.numberOfTrailingZeros(this.bitsPerChar);
        this.charsPerChunk = 1 << (3 - zeroes);
        this.bytesPerChunk = this.bitsPerChar >> zeroes;
        this.mask = chars.length - 1;
        byte[] table = new byte[128];
        java.util.Arrays.fill(table, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            table[chars[i]] = (byte) i;
        }
        this.decodabet = table;
        boolean[] valid = new boolean[this.charsPerChunk];
        for (int i = 0; i < this.bytesPerChunk; i++) {
            valid[(i * 8 + this.bitsPerChar - 1) / this.bitsPerChar] = true;
        }
        this.validLengths = valid;
    }

    public int decodeChar(char ch) throws UpdateIoException {
        int result = ch > 0x7F ? -1 : this.decodabet[ch];
        if (result == -1) {
            throw new UpdateIoException("Unrecognized character: 0x" + Integer.toHexString(ch));
        }
        return result;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
