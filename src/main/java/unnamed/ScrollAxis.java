package unnamed;

/** The axis a container scrolls or lays out along. */
public enum ScrollAxis {
    Vertical,
    Horizontal
}
