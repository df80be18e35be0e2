package unnamed;

/**
 * Resolver of the hidden strings the list windows compare signatures against. Its key is nowhere
 * in the tree, so nothing is decoded: the encoded text is handed back as it stands.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String encoded) {
        return encoded;
    }
}
