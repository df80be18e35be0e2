package unnamed;

/** The direction a layout lays its children out in. */
public enum LayoutOrientation {
    Horizontal,
    Vertical
}
