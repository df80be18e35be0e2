/*
 * Immutable pair of ints named start and end, with no ordering enforced.
 */
package unnamed;

public final class IntPair {
    public final int start;
    public final int end;

    public IntPair(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
