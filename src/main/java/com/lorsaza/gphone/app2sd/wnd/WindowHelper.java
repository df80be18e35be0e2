package com.lorsaza.gphone.app2sd.wnd;

import unnamed.StringDecoder;

/**
 * Mask and string table reader for CoreApplication. CoreApplication reads the mask only as numbers
 * (lengths, counts, a delay, an index), and values[mask ^ 0x107] of its one-element array fixes it.
 */
public final class WindowHelper {
    public static int mask = 0x107;

    private WindowHelper() {
    }

    /** Does not decode: hands back the encoded units as they stand, as text (StringDecoder.decode). */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
