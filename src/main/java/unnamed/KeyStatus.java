package unnamed;

/** The stored status of a key in a keyset; UNKNOWN_STATUS is what an unset field reads as. */
public enum KeyStatus {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED
}
