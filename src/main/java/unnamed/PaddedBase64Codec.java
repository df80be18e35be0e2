/*
 * Encodes and decodes base64 with a 64-character alphabet and a padding character, '=' when built
 * from a string. encodeChunks turns each 3 bytes into 4 characters and passes any 1- or 2-byte
 * tail to encodeRemainder. decode strips padding, checks the length against the alphabet, and
 * rebuilds bytes from 6 bits per character.
 */
package unnamed;

import java.io.IOException;

public final class PaddedBase64Codec extends Base64Codec
{
    public PaddedBase64Codec(String mime, String alphabetString)
    {
        this(new Alphabet(mime, alphabetString.toCharArray()), '=');
    }

    public PaddedBase64Codec(Alphabet alphabet, Character paddingChar)
    {
        super(alphabet, paddingChar);
        MiscUtils.assertTrue(alphabet.chars.length == 64);
    }


    @Override
    public final void encodeChunks(StringBuilder chars, byte[] body, int byteOffset) throws IOException
    {
        // byteOffset is the number of bytes to encode from index 0, and it must lie within the
        // array.
        MiscUtils.checkRangeIndexes(0, byteOffset, body.length);
        int remaining = byteOffset;
        int offset = 0;
        while (remaining >= 3)
        {
            // Packs 3 bytes into 24 bits and emits four 6-bit indices. For bytes 0x4D 0x61 0x6E
            // the chunk is 0x4D616E, which gives indices 19, 22, 5 and 46.
            int chunk = (body[offset++] & 0xFF) << 16
                    | (body[offset++] & 0xFF) << 8
                    | (body[offset++] & 0xFF);

            int output24 = chunk;
            Alphabet alphabet = this.alphabet;
            char[] alphabetChars = alphabet.chars;
            remaining -= 3;
            char[] alphabetChars2 = alphabet.chars;
            int alphabetChar2 = 12;
            int alphabetChar3 = (chunk >>> alphabetChar2 & 0x3F);
            int alphabetChar4 = (output24 >>> 6 & 0x3F);

            int finalChunk = 63 & output24;

            chars.append(alphabetChars[output24 >>> 18]);

            chars.append(alphabetChars2[alphabetChar3]);


            chars.append(alphabetChars2[alphabetChar4]);


            chars.append(alphabetChars2[finalChunk]);

        }
        if (offset < byteOffset)
        {
            this.encodeRemainder(chars, body, offset, byteOffset - offset);
        }
    }

    @Override
    public final int decode(byte[] chars, CharSequence str) throws UpdateIoException
    {
        CharSequence trimmed = removePadding(str);
        int length = trimmed.length();
        Alphabet alphabet = this.alphabet;
        // The remainder of the trimmed length after whole chunks selects an entry in validLengths.
        // A disallowed remainder throws before any byte is written.
        if (!alphabet.validLengths[length % alphabet.charsPerChunk])
        {
            throw new UpdateIoException("Invalid input length " + (trimmed.length()));
        }
        int charPos = 0;
        int byteOut = 0;
        while (charPos < trimmed.length())
        {
            // The first two characters give one byte, a third character adds a second byte and a
            // fourth adds a third. A 2-character tail therefore yields 1 byte and a 3-character
            // tail 2 bytes. The output array must be large enough, and the return value is the
            // byte count.
            int chunk = alphabet.decodeChar(trimmed.charAt(charPos++)) << 18;
            chunk |= alphabet.decodeChar(trimmed.charAt(charPos++)) << 12;
            chars[byteOut++] = (byte) (chunk >>> 16);
            if (charPos < trimmed.length())
            {
                chunk |= alphabet.decodeChar(trimmed.charAt(charPos++)) << 6;
                chars[byteOut++] = (byte) (chunk >>> 8 & 255);
                if (charPos < trimmed.length())
                {
                    chunk |= alphabet.decodeChar(trimmed.charAt(charPos++));
                    chars[byteOut++] = (byte) (chunk & 255);
                }
            }
        }
        return byteOut;
    }

    @Override
    public final Base64Codec withAlphabet(Alphabet alphabet, Character chr)
    {
        // Keeps the padded, 64-character variant when the alphabet or padding is swapped.
        return new PaddedBase64Codec(alphabet, chr);
    }
}
