/*
 * Builds ChaCha20-Poly1305 key constants once, at class load: a TypeCodecPair joining ChaChaKey,
 * ChaChaKeyMessage and component 3, and a KeyFormatSpec of 5.
 */
package unnamed;

public abstract class KeyTemplates2 {
   public static final KeyTemplate chaChaKeyTemplate;
   public static final TypeCodecPair registryEntry;
   public static final KeyFormatSpec keyFormat;

   static {
      Class keyClass = ChaChaKey.class;
      Class messageClass = ChaChaKeyMessage.class;
      ChaCha20Poly1305Component component = new ChaCha20Poly1305Component(3);
      registryEntry = new TypeCodecPair(keyClass, messageClass, component);
      keyFormat = new KeyFormatSpec(5);
      // ChaChaKeyProto.register runs before the symmetric KeyTemplate is built for the key type
      // URL.
      ChaChaKeyProto.register();
      chaChaKeyTemplate = new KeyTemplate("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ChaChaKeyMessage.class, KeyMaterialType.SYMMETRIC);
   }
}
