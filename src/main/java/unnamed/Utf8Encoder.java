package unnamed;

/**
 * UTF-8 length counting for the part of a string that holds chars of 0x800 and up.
 */
public final class Utf8Encoder {

    private Utf8Encoder() {
    }

    /**
     * The bytes that string's chars from index to the end take in UTF-8 beyond one byte per char.
     * A char below 0x800 adds 1 when it is above 0x7F; any other char adds 2, and a surrogate
     * pair adds 2 for its two chars (four bytes in all). A lone surrogate throws
     * UnpairedSurrogateException.
     */
    public static int computeSurrogate(int index, String string) {
        int length = string.length();
        int extra = 0;
        for (; index < length; index++) {
            char current = string.charAt(index);
            if (current < '\u0800') {
                extra += 127 - current >>> 31;
            } else {
                extra += 2;
                if ('\ud800' <= current && current <= '\udfff') {
                    if (Character.codePointAt(string, index) < 0x10000) {
                        throw new UnpairedSurrogateException(index, length);
                    }
                    index++;
                }
            }
        }
        return extra;
    }
}
