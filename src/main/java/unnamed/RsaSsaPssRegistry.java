/*
 * Sets up, at class load, the RSA-SSA-PSS wiring: two type pairs that link signing keys to Signer
 * and verifying keys to Verifier, plus private and public key managers for the Tink RsaSsaPss key
 * type URLs. The option and version constants are fixed here.
 */
package unnamed;

public abstract class RsaSsaPssRegistry {
    public static final TypeCodecPair SIGNER_CONSTRUCTOR;
    public static final TypeCodecPair VERIFIER_CONSTRUCTOR;
    public static final PrivateKeyManager PRIVATE_KEY_MANAGER;
    public static final PublicKeyManager PUBLIC_KEY_MANAGER;
    public static final NumberedOption OPTION;
    public static final int VERSION;

    static {
        Class<SigningKey> signingKeyClass = SigningKey.class;
        Class<Signer> signerClass = Signer.class;
        // The argument 1 or 2 selects which ConstructorFunction variant each pair uses.
        ConstructorFunction signerFunction = new ConstructorFunction(1);
        SIGNER_CONSTRUCTOR = new TypeCodecPair(signingKeyClass, signerClass, signerFunction);
        Class<VerifyingKey> verifyingKeyClass = VerifyingKey.class;
        Class<Verifier> verifierClass = Verifier.class;
        ConstructorFunction verifierFunction = new ConstructorFunction(2);
        VERIFIER_CONSTRUCTOR = new TypeCodecPair(verifyingKeyClass, verifierClass, verifierFunction);
        // Each ensureRegistered call runs before its matching key manager is built.
        PrivateRegistryInit.ensureRegistered();
        PRIVATE_KEY_MANAGER = new PrivateKeyManager("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", Signer.class, KeyMaterialType.ASYMMETRIC_PRIVATE);
        PublicRegistryInit.ensureRegistered();
        PUBLIC_KEY_MANAGER = new PublicKeyManager("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", Verifier.class, KeyMaterialType.ASYMMETRIC_PUBLIC);
        OPTION = new NumberedOption(13);
        VERSION = 2;
    }
}
