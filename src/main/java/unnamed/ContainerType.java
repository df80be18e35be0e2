package unnamed;

/** The kind of layout container a widget view is built from. */
public enum ContainerType {
    BOX,
    COLUMN,
    ROW
}
