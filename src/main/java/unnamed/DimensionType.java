package unnamed;

/** How a constrained widget is sized on one axis. */
public enum DimensionType {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
