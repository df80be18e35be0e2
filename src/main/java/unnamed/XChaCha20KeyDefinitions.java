/*
 * Static setup for the Tink XChaCha20-Poly1305 key type: builds key type info pairing KeyProto and
 * PrimitiveProto, runs Registrar.register, then creates the symmetric key template, a primitive
 * registry and a key factory.
 */
package unnamed;

public abstract class XChaCha20KeyDefinitions {
   public static final KeyTypeTemplate xChaCha20KeyTemplate;
   public static final PrimitiveRegistry primitiveSet;
   public static final KeyProducer keyFactory;
   public static final ClassPairHolder keyTypeInfo;

   static {
      keyTypeInfo = new ClassPairHolder(KeyProto.class, PrimitiveProto.class, new Errors2((byte)9));
      Registrar.register();
      xChaCha20KeyTemplate = new KeyTypeTemplate("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", PrimitiveProto.class, KeyMaterialCategory.SYMMETRIC);
      primitiveSet = new PrimitiveRegistry();
      keyFactory = new KeyProducer();
   }
}
