package unnamed;

/**
 * A size element: fill the available width (FILL_WIDTH) or width and height (FILL_SIZE) by a
 * fraction, or take a fixed size in dp (SIZE).
 */
public final class BodyModifier implements ElementModifier {
    public static final int FILL_WIDTH = 0;
    public static final int FILL_SIZE = 1;
    public static final int SIZE = 2;

    public final int kind;
    public final float value;

    public BodyModifier(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String toString() {
        return "BodyModifier(kind=" + kind + ", value=" + value + ")";
    }
}
