/*
 * Static registries built when the class loads. The static block calls TinkUtil.ensureInitialized
 * before creating the key type entry for the AesGcmSivKey type URL, with ProtoSerialization and
 * SYMMETRIC key material.
 */
package unnamed;

public abstract class TinkConfig {

    public static final TypeCodecPair  primitiveRegistry = new TypeCodecPair(TinkParameters.class, ProtoSerialization.class, new SerializerFunction(8));
    public static final ParametersParser   keyManagerRegistry = new ParametersParser(4);
    public static final KeySerializer  parametersRegistry = new KeySerializer();

    public final static KeyTypeEntry   aesGcmSivKeyType;

    static {
        TinkUtil.ensureInitialized();
        aesGcmSivKeyType = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.AesGcmSivKey", ProtoSerialization.class, KeyMaterialType.SYMMETRIC);
    }
}
