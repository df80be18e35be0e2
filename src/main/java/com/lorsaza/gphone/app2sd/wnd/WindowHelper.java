package com.lorsaza.gphone.app2sd.wnd;

import unnamed.StringDecoder;

/**
 * Mask and string table reader for CoreApplication. The tree holds this class's mask nowhere, so
 * it is 0.
 */
public final class WindowHelper {
    public static int mask;

    private WindowHelper() {
    }

    /** Does not decode: hands back the encoded units as they stand, as text (StringDecoder.decode). */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
