package unnamed;

/**
 * Base of the stateful stubs; it keeps the flags it was made with.
 */
public abstract class StubBase {
    public final int flags;

    protected StubBase(int flags) {
        this.flags = flags;
    }
}
