package unnamed;

/** A path piece found by UiUtils' diff: from (x, y) to (u, v); reverse when found by the backward search. */
public final class Snake {
    public int x;
    public int y;
    public int u;
    public int v;
    public boolean reverse;

    /** Length of the matching run along the path: the shorter of its two extents. */
    public int size() {
        return Math.min(u - x, v - y);
    }
}
