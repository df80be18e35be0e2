/*
 * Static setup builds the private and public key codec pairs, each with its own KeyFactory kind,
 * then the private template after SignatureRegistry.init, the public template after
 * VerifyRegistry.init, and last the format template.
 */
package unnamed;

/**
 * Key types and templates for ECDSA private and public keys.
 */
public abstract class EcdsaKeyTemplates {
    public static final int KEY_VERSION = 2;

    public static final KeyFormatTemplate KEY_FORMAT_TEMPLATE;

    public static final PublicKeyTemplate ECDSA_PUBLIC_KEY_TEMPLATE;

    public static final PrivateKeyTemplate ECDSA_PRIVATE_KEY_TEMPLATE;

    public static final TypeCodecPair PUBLIC_KEY_TYPE;
    public static final TypeCodecPair PRIVATE_KEY_TYPE;

    static {
            // Both type pairs are assigned before either registry init call runs.
            PRIVATE_KEY_TYPE = new TypeCodecPair(KeyFormatProto.class, PrivateKeyProto.class,
                    new KeyFactory(22));
            PUBLIC_KEY_TYPE = new TypeCodecPair(PublicKeyFormatProto.class, PublicKeyProto.class,
                    new KeyFactory(23));
            SignatureRegistry.init();
            ECDSA_PRIVATE_KEY_TEMPLATE = new PrivateKeyTemplate(
                    "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", PrivateKeyProto.class,
                    KeyMaterialType.ASYMMETRIC_PRIVATE);
            VerifyRegistry.init();
            ECDSA_PUBLIC_KEY_TEMPLATE = new PublicKeyTemplate(
                    "type.googleapis.com/google.crypto.tink.EcdsaPublicKey", PublicKeyProto.class,
                    KeyMaterialType.ASYMMETRIC_PUBLIC);
            KEY_FORMAT_TEMPLATE = new KeyFormatTemplate(6);
    }
}
