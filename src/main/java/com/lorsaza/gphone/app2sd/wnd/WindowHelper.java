package com.lorsaza.gphone.app2sd.wnd;

/**
 * Mask and string table reader for CoreApplication. The tree holds this class's mask nowhere, so
 * it is 0.
 */
public final class WindowHelper {
    public static int mask;

    private WindowHelper() {
    }

    /**
     * Does not decode: hands back the encoded units table[offset] .. table[offset + length - 1]
     * as they stand, as text (key unused), cut to the array.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        int count = Math.max(0, Math.min(length, table.length - offset));
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) table[offset + i];
        }
        return new String(chars);
    }
}
