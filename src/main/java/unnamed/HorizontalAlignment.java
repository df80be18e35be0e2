/*
 * Horizontal alignments, each with a fixed int value. UNRECOGNIZED takes -1, outside the 0 to 3
 * range.
 */
package unnamed;

public enum HorizontalAlignment implements IntEnum {
    UNSPECIFIED_HORIZONTAL_ALIGNMENT(0),
    START(1),
    CENTER_HORIZONTALLY(2),
    END(3),
    UNRECOGNIZED(-1);
    
    public final int value;

    private HorizontalAlignment(final int value) {
        this.value = value;
    }
}
