package unnamed;

/**
 * Enum verifier named in the field info of PageMessage.
 */
public final class ProtoFieldTypes {
    public static final ProtoFieldTypes DEFAULT_TYPE = new ProtoFieldTypes();

    private ProtoFieldTypes() {
    }
}
