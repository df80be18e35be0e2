package unnamed;

/** An item (such as a SpanStyleData) applied over the characters start (inclusive) to end (exclusive). */
public final class StyleRange {
    public final Object item;
    public final int start;
    public final int end;

    public StyleRange(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
