package unnamed;

/**
 * The mask FreezeAppsWnd XORs into its resource ids and string keys (keyC), and its string-table
 * reader. The tree holds the mask nowhere, so it is 0; the table reader does not decode (it hands
 * back the encoded text, as FeatureGate.decode does).
 */
public final class ResIds {
    public static int keyC = 0;

    private ResIds() {
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return FeatureGate.decode(table, offset, length, key);
    }
}
