package unnamed;

/** The output prefix a ChaCha20Poly1305 key adds to its ciphertexts. */
public enum ParamVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
