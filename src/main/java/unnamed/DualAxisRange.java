/*
 * Maps a start/end horizontal pair onto left and rawRight by layout direction. setRelative keeps
 * the raw inputs and swaps the sides when isRtl is set.
 */
package unnamed;

public final class DualAxisRange {
    public boolean isRtl;
    public int left;
    public boolean hasRaw;
    public int rawLeft;
    public int rawRight2;
    public int rawRight;
    public int prevLeft;
    public int prevRight;

    /**
     * Integer.MIN_VALUE leaves that side unchanged. For example, with isRtl true, setRelative(5,
     * MIN_VALUE) sets rawRight to 5 and keeps left as it was.
     */
    public final void setRelative(final int rawLeft, final int rawRight2) {
        this.rawLeft = rawLeft;
        this.rawRight2 = rawRight2;
        this.hasRaw = true;
        if (this.isRtl) {
            if (rawRight2 != Integer.MIN_VALUE) {
                this.left = rawRight2;
            }
            if (rawLeft != Integer.MIN_VALUE) {
                this.rawRight = rawLeft;
            }
            // The early return keeps the left-to-right assignments below from overwriting the
            // swapped values.
            return;
        }
        if (rawLeft != Integer.MIN_VALUE) {
            this.left = rawLeft;
        }
        if (rawRight2 != Integer.MIN_VALUE) {
            this.rawRight = rawRight2;
        }
    }
}
