/*
 * Provides one shared MapEntryMetadata built from STRING for both key and value types and an empty
 * string as its third argument.
 */
package unnamed;

public abstract class EmptyStrings {
    public static final MapEntryMetadata EMPTY_STRING;

    static {
        ProtoFieldType stringType = ProtoFieldType.STRING;
        EMPTY_STRING = new MapEntryMetadata(stringType, stringType, "");
    }
}
