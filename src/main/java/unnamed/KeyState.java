package unnamed;

/** The status of a parsed keyset entry (KeysetEntry.state), from its stored KeyStatus. */
public enum KeyState {
    ENABLED,
    DISABLED,
    DESTROYED
}
