package unnamed;

/**
 * One entry of the parameters the analytics client is started with; kind says which one.
 */
public final class ParamEntry {
    public final int kind;

    public ParamEntry(int kind) {
        this.kind = kind;
    }
}
