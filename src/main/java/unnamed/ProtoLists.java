package unnamed;

/** The shared empty list a repeated proto field starts with (immutable; copied before the first add). */
public final class ProtoLists {
    public static final ProtoList EMPTY_LIST = ProtoArrayList.EMPTY;
    public static final ProtoList EMPTY = EMPTY_LIST;

    private ProtoLists() {
    }
}
