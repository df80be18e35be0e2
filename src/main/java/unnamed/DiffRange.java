package unnamed;

/** A pair of index ranges, [startA, endA) of the old list and [startB, endB) of the new one, for UiUtils' diff. */
public final class DiffRange {
    public int startA;
    public int endA;
    public int startB;
    public int endB;

    public int lengthA() {
        return endA - startA;
    }

    public int lengthB() {
        return endB - startB;
    }
}
