package unnamed;

/** Base of the objects handed to page scripts and root checks, made with a kind. */
public abstract class RootChecker {
    public final int kind;

    public RootChecker(int kind) {
        this.kind = kind;
    }
}
