package com.lorsaza.gphone.app2sd.wnd;

import unnamed.AppHelperUtils;

/**
 * PackageUtils' guard helper for its encoded strings, like AppHelperUtils and the others:
 * segmentOffset is a seed the tree holds nowhere (0, as the other helpers' seeds), and
 * readEncodedSegment is the same non-decoding stand-in as AppHelperUtils.decode.
 */
public final class SegmentHelper {
    public static int segmentOffset;

    private SegmentHelper() {
    }

    public static String readEncodedSegment(short[] codes, int offset, int length, int key) {
        return AppHelperUtils.decode(codes, offset, length, key);
    }
}
