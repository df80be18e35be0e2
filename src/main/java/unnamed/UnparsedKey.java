package unnamed;

/**
 * A key kept in its stored form because no parser took it (TypedHolder3.fromKeyset): entry is
 * the stored key (type url, value, material type, output prefix, id requirement).
 */
public final class UnparsedKey extends BillingUtils {
    public final ProtoKeySerialization entry;

    public UnparsedKey(ProtoKeySerialization entry) {
        this.entry = entry;
    }

    /** The output prefix of the stored key. */
    public final OutputPrefix getCase() {
        return entry.outputPrefixType;
    }

    @Override
    public final Object getParameters() {
        return entry;
    }

    @Override
    public final Integer getIdRequirement() {
        return entry.idRequirement;
    }
}
