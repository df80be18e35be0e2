/*
 * Holds one key's serialized form: its type URL, a parent scope derived from that URL, the key
 * bytes, the material type, the output prefix type and an optional id requirement. Before building
 * one, create checks that a RAW prefix comes without an id and that any other prefix comes with
 * one.
 */
package unnamed;

public final class ProtoKeySerialization implements Key {
    public final String typeUrl;
    public final ParentScope keyInfo;
    public final ProtoBytes keyFormat;
    public final KeyMaterialType materialType;
    public final OutputPrefix outputPrefixType;
    public final Integer idRequirement;

    public ProtoKeySerialization(
            String typeUrl,
            ParentScope keyInfo,
            ProtoBytes keyFormat,
            KeyMaterialType materialType,
            OutputPrefix outputPrefixType,
            Integer idRequirement) {
        // The constructor stores its arguments unchecked; only create enforces the prefix and id
        // pairing.
        this.typeUrl = typeUrl;
        this.keyInfo = keyInfo;
        this.keyFormat = keyFormat;
        this.materialType = materialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /**
     * Throws (NoSuchElements.error) when the id requirement does not fit the output prefix
     * type.
     */
    public static ProtoKeySerialization create(
            String typeUrl,
            ProtoBytes keyData,
            KeyMaterialType materialType,
            OutputPrefix outputPrefixType,
            Integer idRequirement) {
        if (outputPrefixType == OutputPrefix.RAW) {
            if (idRequirement != null) {
                NoSuchElements.error("Keys with output prefix type raw should not have an id requirement.");
                // Should error return rather than throw, create yields null.
                return null;
            }
        } else {
            if (idRequirement == null) {
                NoSuchElements.error("Keys with output prefix type different from raw should have an id requirement.");
                return null;
            }
        }
        // keyInfo depends only on typeUrl.
        ParentScope keyInfo = ParentScopes.parentOf(typeUrl);
        // keyData is stored in the keyFormat field.
        return new ProtoKeySerialization(typeUrl, keyInfo, keyData, materialType, outputPrefixType, idRequirement);
    }
}
