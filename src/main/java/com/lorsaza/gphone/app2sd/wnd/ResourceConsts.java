package com.lorsaza.gphone.app2sd.wnd;

import unnamed.FeatureGate;

/**
 * The mask ShowAppsOfGroupsWnd XORs into its resource ids (menuId) and GroupsFragment into its ids
 * and offsets (KEY), and their string-table reader. The tree holds the masks nowhere, so they are
 * 0; the reader does not decode (it hands back the encoded text, as FeatureGate.decode does).
 */
public final class ResourceConsts {
    public static int menuId = 0;
    public static int KEY = 0;

    private ResourceConsts() {
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return FeatureGate.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }
}
