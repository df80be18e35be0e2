/*
 * Sets up, once at class load, the shared objects for Tink RSA SSA PKCS1 signing keys. These are a
 * manager pair for each key type, a private and a public key handler keyed by their type URLs, a
 * KeyParser, and key version 2.
 */
package unnamed;

public abstract class RsaSsaPkcs1Keys {
  public static final TypeCodecPair privateKeyManager;

  public static final TypeCodecPair publicKeyManager;

  public static final PrivateKeyHandler privateKeyTemplate;

  public static final PublicKeyHandler publicKeyTemplate;

  public static final KeyParser keyTemplateFactory;

  public static final int keyVersion;

  static {
    privateKeyManager =
        new TypeCodecPair(
            AppComponent.class, SignPrimitive.class, new KeyFunction(23));
    publicKeyManager =
        new TypeCodecPair(
            PublicKeyType.class, VerifyPrimitive.class, new KeyFunction(24));
    PrivateKeySupport.ensureInitialized();
    // The private handler pairs the private-key type URL with SignPrimitive, and the public
    // handler pairs the public-key URL with VerifyPrimitive.
    privateKeyTemplate =
        new PrivateKeyHandler(
            "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
            SignPrimitive.class,
            KeyMaterialKind.ASYMMETRIC_PRIVATE);
    PublicKeySupport.ensureInitialized();
    publicKeyTemplate =
        new PublicKeyHandler(
            "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey",
            VerifyPrimitive.class,
            KeyMaterialKind.ASYMMETRIC_PUBLIC);
    keyTemplateFactory =
        new KeyParser(12);
    keyVersion = 2;
  }
}
