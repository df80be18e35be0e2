/*
 * Immutable holder that pairs a value with its index and its start and end positions.
 */
package unnamed;

public final class IndexedValue
{
    public final int index;
    public final Object value;
    public final int start;
    public final int end;

    public IndexedValue(Object piece, int index, int start, int end)
    {
        this.index = index;
        this.value = piece;
        this.start = start;
        this.end = end;
    }
}
