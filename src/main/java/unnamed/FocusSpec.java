package unnamed;

/** How an image is scaled into its box; id is the content-scale code (0 crop, 1 fit, 2 fill bounds). */
public final class FocusSpec {
    public final int id;

    public FocusSpec(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ContentScale(" + id + ')';
    }
}
