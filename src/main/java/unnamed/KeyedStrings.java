package unnamed;

/**
 * The lookup of StorageUtils' hidden strings (mount tag, device prefixes, mounts file). The decoder
 * and its key are nowhere in the tree, so resolve hands back the encoded text as it stands.
 */
public final class KeyedStrings {
    private KeyedStrings() {
    }

    public static String resolve(String encoded, String key) {
        return encoded;
    }
}
