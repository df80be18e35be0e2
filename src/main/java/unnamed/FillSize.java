package unnamed;

/** The size that fills the room the parent gives. */
public final class FillSize extends SizeValue {
    public static final FillSize INSTANCE = new FillSize();

    private FillSize() {
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
