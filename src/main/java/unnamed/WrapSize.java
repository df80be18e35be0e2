package unnamed;

/** The size that wraps the node's content. */
public final class WrapSize extends SizeValue {
    public static final WrapSize INSTANCE = new WrapSize();

    private WrapSize() {
    }

    @Override
    public String toString() {
        return "Wrap";
    }
}
