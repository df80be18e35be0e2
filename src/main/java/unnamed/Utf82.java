/*
 * Checks and writes UTF-8. isValidUtf8 reports whether a byte range is well-formed, rejecting
 * overlong forms, encoded surrogates and values past U+10FFFF. encodeUtf8 writes a string into a
 * caller-given slice, returns the index just past the last byte, and falls back to String.getBytes
 * on a lone surrogate.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf82 {
    public static final int ENCODE_FLAG;

    static {
        ENCODE_FLAG = 0;
        int value = Utf8Defaults.VALUE;
    }

    /**
     * Checks bytes[index, limit); an empty or all-ASCII range returns true after the first scan.
     * Bytes are signed, so ASCII is non-negative and continuation bytes 0x80–0xBF are -128..-65,
     * the range each "> -65" test requires.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int next = index + 1;
            byte b = bytes[index];
            if (b >= 0) {
                index = next;
            } else if (b < -32) {
                if (next >= limit) {
                    return false;
                }
                if (b >= -62) {
                    index += 2;
                    if (bytes[next] > -65) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (b < -16) {
                if (next >= limit - 1) {
                    return false;
                }
                int third = index + 2;
                byte second = bytes[next];
                if (second > -65) {
                    return false;
                }
                // After 0xE0 (-32), the second byte must be at least 0xA0 to avoid overlong forms;
                // after 0xED (-19), it must be below 0xA0, or it would encode a surrogate.
                if ((b == -32 && second < -96) || (b == -19 && second >= -96)) {
                    return false;
                }
                index += 3;
                if (bytes[third] > -65) {
                    return false;
                }
            } else if (next >= limit - 2) {
                return false;
            } else {
                int third = index + 2;
                byte second = bytes[next];
                if (second <= -65) {
                    // checks the lead byte together with the second byte of a four-byte sequence
                    if (((b << 28) + (second + 112)) >> 30 == 0) {
                        int fourth = index + 3;
                        if (bytes[third] <= -65) {
                            index += 4;
                            if (bytes[fourth] > -65) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes into out[offset, offset + length) and returns an end index, not a count. A string
     * that is entirely ASCII and fits returns right after the fast loop.
     */
    public static int encodeUtf8(String text, byte[] out, int offset, int length) {
        int textLength = text.length();
        int index = 0;
        int limit = offset + length;
        while (index < textLength && index + offset < limit) {
            char c = text.charAt(index);
            if (c >= 128) {
                break;
            }
            out[offset + index] = (byte) c;
            index++;
        }
        if (index == textLength) {
            return index + offset;
        }
        int pos = offset + index;
        for (; index < textLength; index++) {
            char c = text.charAt(index);
            if (c < 128 && pos < limit) {
                out[pos] = (byte) c;
                pos++;
            } else if (c < 2048 && pos <= limit - 2) {
                // The int constants hold the lead-byte pattern in their low eight bits, and the
                // byte cast drops the rest. For 'é' (233), this writes 0xC3 then 0xA9.
                out[pos] = (byte) ((c >>> 6) | 960);
                out[pos + 1] = (byte) ((c & 63) | 128);
                pos += 2;
            } else if ((c < 55296 || c > 57343) && pos <= limit - 3) {
                out[pos] = (byte) ((c >>> 12) | 480);
                out[pos + 1] = (byte) (((c >>> 6) & 63) | 128);
                out[pos + 2] = (byte) ((c & 63) | 128);
                pos += 3;
            } else if (pos <= limit - 4) {
                // A high surrogate followed by its low one becomes a four-byte form. This
                // increment plus the loop's own step past both chars.
                index++;
                if (index != text.length()) {
                    char low = text.charAt(index);
                    if (Character.isSurrogatePair(c, low)) {
                        int codePoint = Character.toCodePoint(c, low);
                        out[pos] = (byte) ((codePoint >>> 18) | 240);
                        out[pos + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                        out[pos + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                        out[pos + 3] = (byte) ((codePoint & 63) | 128);
                        pos += 4;
                        continue;
                    }
                }
                // unpaired surrogate: encode the whole string with String.getBytes instead
                byte[] encoded = text.getBytes(StandardCharsets.UTF_8);
                // The fallback rewrites the whole string from offset, over bytes already written,
                // and throws when the result exceeds length.
                int encodedLength = encoded.length;
                if (encodedLength > length) {
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                System.arraycopy(encoded, 0, out, offset, encodedLength);
                return offset + encodedLength;
            } else {
                // Out of room: a lone surrogate still takes the getBytes fallback, while any other
                // char, or a pair without four bytes of space, throws.
                if (c >= 55296 && c <= 57343) {
                    index++;
                    if (index == text.length() || !Character.isSurrogatePair(c, text.charAt(index))) {
                        byte[] encoded = text.getBytes(StandardCharsets.UTF_8);
                        int encodedLength = encoded.length;
                        if (encodedLength > length) {
                            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                        }
                        System.arraycopy(encoded, 0, out, offset, encodedLength);
                        return offset + encodedLength;
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
            }
        }
        return pos;
    }
}
