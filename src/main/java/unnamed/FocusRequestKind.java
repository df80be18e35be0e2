package unnamed;

/** Operations a composer's change list runs once the changes are applied: NEXT runs an effect then. */
public enum FocusRequestKind {
    NEXT
}
