package unnamed;

/** What a map field's entries hold: the key type, the value type and the value a missing entry reads as. */
public final class MapEntryMetadata {
    public final ProtoFieldType keyType;
    public final ProtoFieldType valueType;
    public final Object defaultValue;

    public MapEntryMetadata(ProtoFieldType keyType, ProtoFieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
