/*
 * Holds a fixed index and enabled flag plus a count that can change; the constructor takes the
 * count last.
 */
package unnamed;

public final class Slot {
    public final int index;
    public int count;
    public final boolean enabled;

    public Slot(int i, boolean z, int i2) {
        this.index = i;
        this.count = i2;
        this.enabled = z;
    }
}
