package unnamed;

/**
 * The string table reader the main windows call with their encoded tables, and the seed they XOR
 * their resource ids and lengths with (offset). The tree holds this class's seed nowhere, so it
 * is 0; the tree holds no decoder for these tables either, so decode hands back the encoded text.
 */
public final class StringDecoder {
    public static int seed;
    // The same seed, as the callers read it.
    public static int offset = seed;

    private StringDecoder() {
    }

    /**
     * Does not decode: hands back the encoded units table[start] .. table[start + length - 1] as
     * they stand, as text (key unused), cut to the array; empty for a null table.
     */
    public static String decode(short[] table, int start, int length, int key) {
        if (table == null) {
            return "";
        }
        int count = Math.max(0, Math.min(length, table.length - start));
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) table[start + i];
        }
        return new String(chars);
    }
}
