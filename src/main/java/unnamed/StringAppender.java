package unnamed;

/** Text helpers. */
public final class StringAppender {
    private StringAppender() {
    }

    /** The label of a text direction code: 0 left to right, 1 right to left. */
    public static String toLabel(int direction) {
        return direction == 0 ? "Ltr" : "Rtl";
    }
}
