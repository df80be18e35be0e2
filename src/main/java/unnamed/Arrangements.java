package unnamed;

/** Vertical arrangements of a column's items. */
public final class Arrangements {
    /** Items packed at the top, with no gap between them. */
    public static final SizeSpec TOP = new SizeSpec(0.0f, new DefaultSpec());

    private Arrangements() {
    }
}
