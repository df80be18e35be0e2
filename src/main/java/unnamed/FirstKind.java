package unnamed;

/**
 * An R8-merged pair with a kind. Kind 8: read-only views of the two maps of a two-way map
 * (TypedHolder3.snapshotMaps); kind 25: an application and its factory (TypedHolder3.create0).
 */
public final class FirstKind {
    public final byte kind;
    public final Object first;
    public final Object second;

    public FirstKind(Object first, Object second, byte kind, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
