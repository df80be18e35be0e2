package unnamed;

/**
 * One diagonal of a list diff (UiUtils' diff): size items matching from x in the old list and y
 * in the new one. The found ops are sorted by x (SortComparator kind 12).
 */
public final class DiffOp {
    public final int x;
    public final int y;
    public final int size;

    public DiffOp(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
