package unnamed;

public abstract class ResourceIds {
    public static final int[] resourceIds = {2130969990};
    // The mask HideAppsWnd XORs into its resource ids and string keys: held nowhere in the tree, so 0.
    public static int mask = 0;

    /** HideAppsWnd's string-table reader: does not decode, hands back the encoded text. */
    public static String decodeString(short[] table, int offset, int length, int key) {
        return FeatureGate.decode(table, offset, length, key);
    }
}
