package unnamed;

/**
 * An AES-CMAC key: keyMaterial holds its secret bytes.
 */
public final class AesCmacKey {
    public final KeyMaterial keyMaterial;

    public AesCmacKey(KeyMaterial keyMaterial) {
        this.keyMaterial = keyMaterial;
    }
}
