package unnamed;

/** A text option passed to TextRenderer.drawText by its code value. */
public final class MaxLinesSpec {
    public final int value;

    public MaxLinesSpec(int value) {
        this.value = value;
    }
}
