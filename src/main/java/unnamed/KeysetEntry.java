package unnamed;

/**
 * One key of a keyset as TypedHolder3 (type 11) holds it: the parsed key, its stored status and
 * id, whether it is the primary, and whether parsing failed (then key is an UnparsedKey).
 */
public final class KeysetEntry {
    public final BillingUtils key;
    public final KeyStatus status;
    public final KeyState state;
    public final int keyId;
    public final boolean primary;
    public final boolean parseFailed;

    public KeysetEntry(BillingUtils key, KeyStatus status, int keyId, boolean primary, boolean parseFailed) {
        this.key = key;
        this.status = status;
        this.keyId = keyId;
        this.primary = primary;
        this.parseFailed = parseFailed;
        // Only the three parsable statuses have a state; UNKNOWN_STATUS leaves it null.
        switch (status) {
            case ENABLED:
                this.state = KeyState.ENABLED;
                break;
            case DISABLED:
                this.state = KeyState.DISABLED;
                break;
            case DESTROYED:
                this.state = KeyState.DESTROYED;
                break;
            default:
                this.state = null;
                break;
        }
    }
}
