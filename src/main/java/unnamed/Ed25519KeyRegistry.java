/*
 * Builds the Ed25519 key-handling tables once, in a static initializer: two class pairs with
 * PairFactory tags 1 and 2, private and public key format descriptors bound to the Tink Ed25519
 * type URLs, and new serialization and primitive tables. Each static field is assigned once, when
 * the class loads.
 */
package unnamed;

public abstract class Ed25519KeyRegistry {

    public static final ClassPairHolder signingKeyPair;
    public static final ClassPairHolder verifyingKeyPair;

    public static final PrivateKeyFormat ed25519PrivateKeyFormat;
    public static final PublicKeyFormat ed25519PublicKeyFormat;

    public static final KeyTypeTable serializationRegistry;
    public static final KeyPrimitiveTable primitiveRegistry;

    static {
        signingKeyPair = new ClassPairHolder(SigningKeyProto.class, SigningKeyType.class,
                new PairFactory((byte) 1));

        verifyingKeyPair = new ClassPairHolder(VerifyingKeyProto.class, BytesChecker.class,
                new PairFactory((byte) 2));

        // Called only for its side effects before the private format is built; the return value is
        // discarded.
        PublicKeyInfo.getDefaultInstance();
        ed25519PrivateKeyFormat = new PrivateKeyFormat("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey",
                SigningKeyType.class, KeyMaterialKind.ASYMMETRIC_PRIVATE);

        PublicKeyValue.initDefault();

        ed25519PublicKeyFormat = new PublicKeyFormat("type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
                BytesChecker.class, KeyMaterialKind.ASYMMETRIC_PUBLIC);
        serializationRegistry = new KeyTypeTable();
        primitiveRegistry = new KeyPrimitiveTable();
    }
}
