package unnamed;

/** A shared pool or cache slot, told apart by its kind. */
public final class CacheRef {
    public final int kind;

    public CacheRef(int kind) {
        this.kind = kind;
    }
}
