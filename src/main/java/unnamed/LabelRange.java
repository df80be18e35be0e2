/*
 * Immutable holder pairing a string label with start and end integers. Nothing here checks that
 * start does not exceed end.
 */
package unnamed;

public final class LabelRange {
    public final String label;
    public final int start;
    public final int end;

    public LabelRange(String str, int i, int i2) {
        this.label = str;
        this.start = i;
        this.end = i2;
    }
}
