package unnamed;

/** Vertical alignment of a container's children, numbered as HorizontalAlignment is. */
public enum VerticalAlignment implements IntEnum {
    UNSPECIFIED_VERTICAL_ALIGNMENT(0),
    TOP(1),
    CENTER_VERTICALLY(2),
    BOTTOM(3),
    UNRECOGNIZED(-1);

    public final int value;

    private VerticalAlignment(final int value) {
        this.value = value;
    }
}
