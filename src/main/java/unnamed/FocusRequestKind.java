package unnamed;

/** The direction of a focus request. */
public enum FocusRequestKind {
    NEXT,
    PREVIOUS
}
