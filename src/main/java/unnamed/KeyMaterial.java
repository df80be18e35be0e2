package unnamed;

/**
 * The material of a key: secret is its secret value (a ByteSecret for byte keys).
 */
public final class KeyMaterial {
    public final Object secret;

    public KeyMaterial(Object secret) {
        this.secret = secret;
    }
}
